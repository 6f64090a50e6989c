/**
 * Types text out one character on every second call into an array of StringBuffer lines. The text
 * is either a character's speech or the description of the item or rare item selected in the menu.
 * Fields keep their values between calls: presentChar is the next character to copy, stopChar is
 * the end of the current line, bufferTextNumber is the line being filled, and charTimer divides
 * the ticks. Lines wrap at about 41 characters by backing stopChar up to a space, and marker
 * characters in the text break lines, jump lines or end the talk. continueTalking is cleared once
 * the last character has been copied.
 */
public class overworld {
	boolean changeRoom;
	String room = "wayPost";
	String itemInfo;
	boolean moveScreen;
	boolean talk;
	boolean continueTalking;
	int talkPerson;
	int bufferTextNumber = 0;
	int stopChar;
	int presentChar;
	int charTimer;
	public overworld(){	}
	
	public void talkingText(StringBuffer[] bufferText, organism[] per, RPG_APP app){
		if(talk == true){
			// charTimer alternates between 0 and 1, so only every second call moves the text
			// forward.
			if(charTimer < 1)
				charTimer++;
			else if(charTimer == 1){	
				// Speech shorter than 41 characters fits on one line, so at the start the line end
				// is the whole length.
				if(per[talkPerson].speech[0].length() < 41 && presentChar == 0)
					stopChar = per[talkPerson].speech[0].length();
	
				// A line may end only after a space, at the text's end, or once all its characters
				// are written; otherwise stopChar steps back one per tick. Example: with stopChar
				// 41 and index 40 not a space, it drops to 40, then 39, until index stopChar-1 is
				// a space.
				if(per[talkPerson].speech[0].charAt(stopChar-1) == ' ' || stopChar >= per[talkPerson].speech[0].length() || stopChar == presentChar){
					if(presentChar < stopChar && presentChar < per[talkPerson].speech[0].length()){
						// '*' is skipped and closes the current line, so the next tick starts a
						// new one.
						if(per[talkPerson].speech[0].charAt(presentChar) == '*'){
							presentChar++;
							stopChar = presentChar;
						}
						else if(per[talkPerson].speech[0].charAt(presentChar) == '&'){
							bufferTextNumber = 3;
							presentChar++;
							stopChar = presentChar;
							continueTalking = false;
						}
						else if(per[talkPerson].speech[0].charAt(presentChar) == '$'){
							stopChar = presentChar;
							talk = false;
							app.select.stop();
							app.select.play();
							app.storeMenu = true;
						}
						else if(per[talkPerson].speech[0].charAt(presentChar) == '@'){
							stopChar = presentChar;
							talk = false;
						}
						else{
							bufferText[bufferTextNumber].append(per[talkPerson].speech[0].charAt(presentChar));
							presentChar++;
						}
						if(presentChar == per[talkPerson].speech[0].length()){
							continueTalking = false;
						}
					}
					else if(bufferTextNumber < 3){
						if(stopChar + 41 < per[talkPerson].speech[0].length()){
							stopChar = stopChar+41;
						}
						else
							stopChar = per[talkPerson].speech[0].length();
					bufferTextNumber ++;
					}
				}
				else
					stopChar=stopChar-1;
				charTimer = 0;
			}
		}
		else if(!talk && app.menu && app.item[app.currentMenuItem] != null && app.currentMenu == "itemUse" && app.item[app.currentMenuItem].itemClass == "item"){
			if(app.currentMenu == "itemUse" && app.item[app.currentMenuItem].itemClass == "item"){
				if(app.item[app.currentMenuItem].name == "Potion")
					itemInfo = "Recovers 250 HP";
				else if(app.item[app.currentMenuItem].name == "Tonic")
					itemInfo = "Recovers 50 HP";
				else if(app.item[app.currentMenuItem].name == "Anidote")
					itemInfo = "Cures Poison Ailment";
				else if(app.item[app.currentMenuItem].name == "Tent")
					itemInfo = "Recovers HP and MP*Must be used on Overworld or save point";
				else if(app.item[app.currentMenuItem].name == "Tincture")
					itemInfo = "Recovers 50 MP";
				else
					itemInfo = "";
			}
			if(charTimer < 1)
				charTimer++;
			else if(charTimer == 1){	
				if(itemInfo.length() < 41)
					stopChar = itemInfo.length();
				
				if(stopChar >= itemInfo.length() || itemInfo.charAt(stopChar-1) == ' ' || stopChar == presentChar){
					if(presentChar < stopChar && presentChar < itemInfo.length()){
						if(itemInfo.charAt(presentChar) == '*'){
							presentChar++;
							stopChar = presentChar;
							bufferTextNumber++;
						}
						else if(itemInfo.charAt(presentChar) == '&'){
							presentChar++;
							stopChar = presentChar;
							bufferTextNumber = 2;
						}
						else{
							bufferText[bufferTextNumber].append(itemInfo.charAt(presentChar));
							presentChar++;
						}
						if(presentChar == itemInfo.length()){
							continueTalking = false;
						}
					}
					else if(bufferTextNumber < 2){
						if(stopChar + 41 < itemInfo.length()){
							stopChar = stopChar+41;
						}
						else
							stopChar = itemInfo.length();
					bufferTextNumber ++;
					}
				}
				else
					stopChar=stopChar-1;
				charTimer = 0;
			}
		}
		
		/*rare items*/
		else if(!talk && app.menu && app.currentMenu == "rareItemUse"){
			if(app.currentMenu == "rareItemUse"){
				if(app.menuItemRareItem[app.currentMenuItem].menuText == "Star Pendant")
					itemInfo = "Pendant worn by the girl who pilots the magitech armor";
				else if(app.menuItemRareItem[app.currentMenuItem].menuText == "Book of Machines")
					itemInfo = "A book describing machines, uses, and techniques for fixing them";
				else
					itemInfo = "";
			}
			if(charTimer < 1)
				charTimer++;
			else if(charTimer == 1){	
				if(itemInfo.length() < 41)
					stopChar = itemInfo.length();
				
				if(stopChar >= itemInfo.length()-1 || itemInfo.charAt(stopChar-1) == ' ' || stopChar == presentChar){
					if(presentChar < stopChar && presentChar < itemInfo.length()){
						if(itemInfo.charAt(presentChar) == '*'){
							presentChar++;
							stopChar = presentChar;
							bufferTextNumber++;
						}
						else if(itemInfo.charAt(presentChar) == '&'){
							presentChar++;
							stopChar = presentChar;
							bufferTextNumber = 2;
						}
						else{
							bufferText[bufferTextNumber].append(itemInfo.charAt(presentChar));
							presentChar++;
						}
						if(presentChar == itemInfo.length()){
							continueTalking = false;
						}
					}
					else if(bufferTextNumber < 1){
						if(stopChar + 41 < itemInfo.length()){
							stopChar = stopChar+41;
						}
						else
							stopChar = itemInfo.length();
					bufferTextNumber ++;
					}
				}
				else
					stopChar=stopChar-1;
				charTimer = 0;
			}
		}
	}
}
