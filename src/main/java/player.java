/**
 * A player organism named after the last non-null of four profiles.
 */
class player extends organism{
	String defaultName;
	String name;
	int steps;
	public player(profile[] profiles, RPG_APP app){
		thePlayer = true;
		for(i=0;i<4;i++){
			if(profiles[i] != null)
			name=profiles[i].name;
		}
	}
}
