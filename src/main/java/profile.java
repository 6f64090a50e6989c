/*
 * Holds one party member's stats, starting at level 1 with full HP and MP. It also claims or
 * reuses a slot in the app's table of player image cache names.
 */
import java.awt.image.BufferedImage;

public class profile {
	String defaultName;
	String name;
	String jobClass;
	int MP;
	int HP;
	int currentMP;
	int currentHP;
	int physicalPower;
	int speed;
	int stamina;
	int magicPower;
	int evade;
	int physicalBlock;
	int magicBlock;
	int physicalDefence;
	int magicDefence;
	BufferedImage portraitCache;
	BufferedImage[][] walkCache = new BufferedImage[4][3];
	int level;
	short forward = 0;
	String skill;
	int experience = 0;
	boolean poison;
	int imageCacheNumber; 

	public profile(String defaultName, String jobClass, int hP, int mP,
			int physicalPower, int speed, int stamina, int magicPower,
			int evade, int physicalBlock, int magicBlock, int physicalDefence,
			int magicDefence, RPG_APP app) {
		// Only these four job names get a skill; any other jobClass leaves skill null.
		if (jobClass == "Thief")
			skill = "Steal";
		else if (jobClass == "Monk")
			skill = "Heal";
		else if (jobClass == "Artist")
			skill = "Sketch";
		else if (jobClass == "Warrior")
			skill = "Break";
		level = 1;
		this.defaultName = defaultName;
		this.name = defaultName;
		this.jobClass = jobClass;
		MP = mP;
		HP = hP;
		currentMP = MP;
		currentHP = HP;
		this.physicalPower = physicalPower;
		this.speed = speed;
		this.stamina = stamina;
		this.magicPower = magicPower;
		this.physicalDefence = physicalDefence;
		this.magicDefence = magicDefence;
		this.evade = evade;
		this.physicalBlock = physicalBlock;
		this.magicBlock = magicBlock;
		// Scans slots 0 to 9. A slot holding the same String object as name is reused; otherwise
		// the first empty slot is claimed and given the name. With slots 0 and 1 taken by other
		// names, slot 2 is used. If all ten are taken and none match, imageCacheNumber stays 0.
		for (int i = 0; i < 10; i++) {
			if (app.playerImageCacheName[i] != null
					&& app.playerImageCacheName[i] == name) {
				imageCacheNumber = i;
				break;
			} else if (app.playerImageCacheName[i] == null) {
				imageCacheNumber = i;
				app.playerImageCacheName[i] = name;
				break;
			}
		}
	}
}
