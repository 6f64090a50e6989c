import java.awt.Graphics;

//This class creates methods and variables that all furnature uses.
abstract class furnature{
	String imageLocation;//Specifies the name of the furnature.
	String directory;//Specifies the name of the Directory
	String shape;//Currently unused.
	int spaceImagex;//The x pixel spacing ammount used to draw the furnature correctly on the map.
	int spaceImagey;//The y pixel spacing ammount used to draw the furnature correctly on the map.
	
	int cordx;//Specifies the x cord of the furnature
	int cordy;//Specifies the y cord of the furnature
	int posx;//Specifies the x pos of the furnature
	int posy;//Specifies the y pos of the furnature
	
	int width;//Used if the furnature draws and extra width on the map.
	int height;//Used if the furnature draws and extra height on the map.
	
	boolean foreground;//Specifies if something will be drawn in the foreground.
	
	int imageCacheNumber;//Used to let the furnature be drawn easily because it uses the RPG_APP's image cache.
	
	int[] imageCacheDoorNumber=new int[2];//This array is used for referencing which image is used for a closed or open door.
	boolean doorOpenBoolean=false;//Used to determine if a door is open.
	
	int xTo;//Used if a furnature will warp the player to another location.
	int yTo;//Same as above.
	int screenXTo;//Same as above.
	int screenYTo;//Same as above.
	String whereTo;//Same as above.
	
	abstract void draw(Graphics g,organism player,RPG_APP app);//Every furnature must have it's own draw method.
	
	public void setup(){
		posx=cordx*48;//Set the pos for the furnature.
		posy=cordy*48;//Same as above.
		if(directory=="furnature"){//If the furnature is of directory "furnature"
			if(imageLocation=="clock"){//Specify the spacing to draw the furnature correctly on the map.
				spaceImagey=10;
				spaceImagex=-8;
			}
			else if(imageLocation=="desk"){
				spaceImagey=20;
				spaceImagex=16;
			}
			else if(imageLocation=="woodStove"){
				spaceImagey=-20;
				spaceImagex=4;
			}
			else if(imageLocation=="bush"){
				spaceImagey=0;
				spaceImagex=0;
			}
			else if(imageLocation=="bedA"){
				spaceImagey=-18;
				spaceImagex=-8;
			}
			else if(imageLocation=="bedB"){
				spaceImagey=-20;
				spaceImagex=-8;
			}
			else if(imageLocation=="innSign"){
				spaceImagey=6;
				spaceImagex=0;
			}
			else if(imageLocation=="itemSign"){
				spaceImagey=6;
				spaceImagex=0;
			}
		}
		else if(directory=="wall"||directory=="WA"){//If the furnature is of directory "wall" specify the spacing.
			if(imageLocation=="walluc"){
				spaceImagey=-90;
				spaceImagex=0;
			}
			else if(imageLocation=="wallur"){
				spaceImagey=-64;
				spaceImagex=-76;
			}
			else if(imageLocation=="wallul"){
				spaceImagey=-64;
				spaceImagex=0;
			}
			else if(imageLocation=="walld"){
				spaceImagey=-10;
				spaceImagex=-2;
			}
			else if(imageLocation=="walll"){
				spaceImagey=0;
				spaceImagex=-16;
			}
			else if(imageLocation=="wallr"){
				spaceImagey=0;
				spaceImagex=-10;
			}
			else if(imageLocation=="walldl"){
				spaceImagey=-90;
				spaceImagex=-11;
			}
			else if(imageLocation=="walldr"){
				spaceImagey=-90;
				spaceImagex=-49;
			}
			else if(imageLocation=="wallInvertdr"){
				spaceImagey=-10;
				spaceImagex=-10;
			}
			else if(imageLocation=="doord"){
				spaceImagey=-42;
				spaceImagex=-10;
			}
		}
		else if(directory=="houseExterior"||directory=="HE"){//If the furnature is of directory "houseExterior" specify the spacing.
			if(imageLocation=="chimney"){
				spaceImagey=-70;
				spaceImagex=0;
			}
			else if(imageLocation=="roof"){
				spaceImagey=0;
				spaceImagex=0;
			}
			else if(imageLocation=="roofu"){
				spaceImagey=-12;
				spaceImagex=0;
			}
			else if(imageLocation=="roofr"){
				spaceImagey=0;
				spaceImagex=24;
			}
			else if(imageLocation=="roofFront"){
				spaceImagey=-177;
				spaceImagex=0;
			}
		}
		else if(directory=="overworld"||directory=="OV"){//If the furnature is of directory "overworld" specify the spacing.
			if(imageLocation=="town1"||imageLocation=="town2"){
				spaceImagey=32;
				spaceImagex=0;
			}
		}
		else if(imageLocation=="dooru"){//If the furnature is "dooru" specify the spacing.
			spaceImagey=0;
			spaceImagex=-2;
		}
	}

}
