import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

class organism{
	int imageCacheNumber;//Specifies which image is referenced in the image cache.
	
	boolean thePlayer;//Indicates if the organism is 'The Player'. 'The Player' refers to the character the user controls.
	boolean moveable;//Used to determine if the organism is a map prop or a regular NPC.
	 String[] speech = new String[3];//Speech of an NPC or map prop.
	 String name;//Name of an NPC or map prop.
	 String merchantType;//Used if the organism is an NPC or map prop with merchantable items.
	int cordx;//x cord
	int cordy;//y cord
	int posx;//x pos
	int posy;//y pos
	int direction;//Indicates the direction the organism is moving.
	int walkingTimer;//Used to determine how much the organism moves between steps.
	int aniWalk;//Simple animation for map.
	int frame;//Simple animation for map.
	boolean lBlocked;//Indicates if something is blocking the organism on the left.
	boolean uBlocked;//Indicates if something is blocking the organism on the up.
	boolean dBlocked;//Indicates if something is blocking the organism on the down.
	boolean rBlocked;//Indicates if something is blocking the organism on the right.
	boolean moving;//Indicates if the organism is moving.
	boolean moveCharacter;//Indicates if the organism should move to a different position immediately.
	int i;//Used for a general loop variable.
	int randomEncounter;//Used to reference a random encounter formula.
	
	int toX;//If the organism moves to a different cordx variable, this will reference that.
	int toY;//If the organism moves to a different cordy variable, this will reference that.
	int toScreenx;//If the organism moves to a different position, this refers to the screenx.
	int toScreeny;//If the organism moves to a different position, this refers to the screeny.
	
	
	public void draw(Graphics g,int screenx,int screeny,BufferedImage[][][] characterImage){//Draws the organism in the room.
			if(-1*Math.round(screeny/48)-cordy>-18&&-1*Math.round(screeny/48)-cordy<2){//If the organism is within a range of viewable region draw.
				if(-1*Math.round(screenx/48)-cordx>-25&&-1*Math.round(screenx/48)-cordx<2){//If the organism is within a range of viewable region draw.
					
						g.drawImage(characterImage[imageCacheNumber][direction][frame],posx+screenx,posy+screeny,48,72,null);
					
				}
			}	
	}
	
	public void move(int keyPr,int wallArrayLength,furnature[] wall,int personArrayLength,organism[] per,int foregroundArrayLength,furnature[] foreground,int MinY,int MaxY,int MinX,int MaxX,boolean moveScreen,boolean pause,organism player,RPG_APP app){
		if(moving==false&&pause==false){//If the player is currently not moving.
			
			if(keyPr==KeyEvent.VK_UP||keyPr==KeyEvent.VK_NUMPAD8){//If the up button is pressed
				direction = 0;//Set the direction to up.
				for(i=0;i<wallArrayLength;i++){//A for loop that passes through every wall
					if((wall[i].cordy-cordy==-1&&wall[i].height==1||wall[i].cordy-cordy==0&&wall[i].height==0)&&cordx-(wall[i].cordx+wall[i].width)<0&&wall[i].cordx<=cordx){	//Determine if the wall is new orientation or the old orientation. And then determine if the organism below.
						uBlocked=true;//The organism is blocked on the up cord by a wall.
					}
				}
				for(i=0;i<personArrayLength;i++){//A for loop that passes through every personObject
					if(per[i].cordy-cordy==-1&&per[i].cordx==cordx){//Determine if the personObject is up from the organism.
						uBlocked=true;//The organism is blocked on the up cord by a personObject.
					}
				}
				for(i=0;i<foregroundArrayLength;i++){//A for loop that passes through every foreground furnature.
					if((foreground[i].cordy-cordy==-1&&foreground[i].height==1||foreground[i].cordy-cordy==0&&foreground[i].height==0)&&cordx-(foreground[i].cordx+foreground[i].width)<0&&foreground[i].cordx<=cordx){//Determine if the wall is new orientation or the old orientation. And then determine if the organism below.	
						uBlocked=true;//The organism is blocked on the up cord by a wall.
					}
				}
				if(thePlayer==false){
					for(int i=0;i<app.doorArrayLength;i++){//A for loop that passes through every door.
						if(cordy==app.door[i].cordy+1&&app.door[i].cordx==cordx)uBlocked=true;//If the condition is met set 'uBlocked' to true. The condition determines if a door is currently up from the organism.
					}
				}
				if(player.cordy-cordy==-1&&player.cordx==cordx){//Determine if the player is up from the organism.
					uBlocked=true;//The organism is blocked on the up cord by a player object.
				}
				if(uBlocked==false){//If the organism is not blocked up then subtract 1 from the y cord.
					cordy=cordy-1;//Subtract 1 from the y cord.
					moving=true;//The organism is currently moving.
					dBlocked=false;//The organism is not blocked down.
					rBlocked=false;//The organism is not blocked right.
					lBlocked=false;//The organism is not blocked left.
				}
			}
			
			else if(keyPr==KeyEvent.VK_DOWN||keyPr==KeyEvent.VK_NUMPAD2){//If the down button is pressed
				direction=2;//Set the direction to down.
				for(i=0;i<wallArrayLength;i++){//A for loop that passes through every wall.
					if(wall[i].cordy-cordy==1&&cordx-(wall[i].cordx+wall[i].width)<0&&wall[i].cordx<=cordx){	//Determine if the wall is below.
						dBlocked=true;//The organism is blocked on the down cord by a wall.
					}
				}
				for(i=0;i<personArrayLength;i++){//A for loop that passes through every personObject
					if(per[i].cordy-cordy==1&&per[i].cordx==cordx){//Determine if the personObject is below.
						dBlocked=true;//The organism is blocked on the down cord by a personObject.
					}
				}
				for(i=0;i<foregroundArrayLength;i++){//A for loop that passes through every foreground furnature.
					if(foreground[i].cordy-cordy==1&&cordx-(foreground[i].cordx+foreground[i].width)<0&&foreground[i].cordx<=cordx){//Determine if the wall is below.
						dBlocked=true;//The organism is blocked on the down cord by a wall.
					}
				}
				if(thePlayer==false){
					for(int i=0;i<app.doorArrayLength;i++){//A for loop that passes through every door.
						if(cordy==app.door[i].cordy-3&&app.door[i].cordx==cordx)dBlocked=true;//If the condition is met set 'dBlocked' to true. The condition determines if a door is currently down from the organism.
					}
					
				}
				if(player.cordy-cordy==1&&player.cordx==cordx){//Determine if the player is down from the organism.
					dBlocked=true;//The organism is blocked on the down cord by a player object.
				}
				if(dBlocked==false){//If the organism is not blocked down add 1 to the y cord.
					cordy=cordy+1;//Add 1 to the y cord.
					moving=true;//The organism is currently moving.
					uBlocked=false;//The organism is not blocked up.
					lBlocked=false;//The organism is not blocked left.
					rBlocked=false;//The organism is not blocked right.
				}
			}
			
			else if(keyPr==KeyEvent.VK_LEFT||keyPr==KeyEvent.VK_NUMPAD4){//If the left button is pressed
				direction=3;//Set the direction to left.
				for(i=0;i<wallArrayLength;i++){//A for loop that passes through every wall
					if(cordx-(wall[i].cordx+wall[i].width)<=0&&cordx>=wall[i].cordx&&wall[i].cordy==cordy&&wall[i].height!=0){//Determine if the wall is directly left
						lBlocked=true;//The organism is blocked on the left cord by a wall.
					}
				}
				for(i=0;i<personArrayLength;i++){//A for loop that passes through every personObject
					if(per[i].cordx-cordx==-1&&per[i].cordy==cordy){//Determine if the personObject is directly left.
						lBlocked=true;//The organism is blocked on the left cord by a personObject.
					}
				}
				for(i=0;i<foregroundArrayLength;i++){//A for loop that passes through every foreground furnature.
					if(cordx-(foreground[i].cordx+foreground[i].width)<=0&&cordx>=foreground[i].cordx&&foreground[i].cordy==cordy&&foreground[i].height!=0){//Determine if the wall is directly left
						lBlocked=true;
					}
				}
				if(player.cordy==cordy&&player.cordx-cordx==-1){//Determine if the player is left of the organism.
					lBlocked=true;//The organism is blocked on the left cord by a player.
				}
				if(lBlocked==false){//Subtract 1 from the x cord.
					cordx=cordx-1;//Subtract 1 from the x cord.
					moving=true;//The organism is currently moving.
					dBlocked=false;//The organism is not blocked down.
					uBlocked=false;//The organism is not blocked up.
					rBlocked=false;//The organism is not blocked right.
				}
			}
			
			else if(keyPr==KeyEvent.VK_RIGHT||keyPr==KeyEvent.VK_NUMPAD6){//If the right button is pressed
				direction=1;//Set the direction to right.
				for(i=0;i<wallArrayLength;i++){//A for loop that passes through every wall
					if(wall[i].cordx-cordx==1&&wall[i].cordy==cordy&&wall[i].height!=0){//Determine if the wall is directly right
						rBlocked=true;//The organism is blocked on the right cord by a wall.
					}
				}
				for(i=0;i<personArrayLength;i++){//A for loop that passes through every personObject
					if(per[i].cordx-cordx==1&&per[i].cordy==cordy){//Determine if the personObject is directly right.
						rBlocked=true;//The organism is blocked on the right cord by a personObject.
					}
				}
				for(i=0;i<foregroundArrayLength;i++){//A for loop that passes through every foreground furnature.
					if(foreground[i].cordx-cordx==1&&foreground[i].cordy==cordy&&foreground[i].height!=0){//Determine if the foreground furnature is directly right
						rBlocked=true;//The organism is blocked on the right cord by a wall.
					}
				}
				if(player.cordy==cordy&&player.cordx-cordx==1){//Determine if the player is right of the organism.
					rBlocked=true;//The organism is blocked on the right cord by a player.
				}
				if(rBlocked==false){//If the organism is not blocked to the right add 1 to the x cord.
					cordx=cordx+1;//Add 1 to the x cord.
					moving=true;//The organism is currently moving.
					dBlocked=false;//The organism is not blocked down.
					uBlocked=false;//The organism is not blocked up.
					lBlocked=false;//The organism is not blocked left.
				}
			}
		}
		if(moving&&pause==false){//If the organism is currently moving and not pause.
			if(walkingTimer==0){//If the walking timer equals zero advance aniWalk.
				aniWalk=aniWalk+1;//Increment aniWalk.
			}
			else if(walkingTimer==24){//If the walking timer equals 24 advance aniWalk and increase the steps.
				aniWalk=aniWalk+1;//Increment aniWalk.
				if(thePlayer)app.steps++;//Increment the steps.
				if(app.overworld.room=="overworld"&&thePlayer&&app.battle==false){//If the player is walking in the overworld.
					randomEncounter=randomEncounter+app.rn.nextInt(10);//Roll a random encounter formula.
					if(randomEncounter>=100){//If the roll reaches 100 a battle starts.
						randomEncounter=0;
						app.battle();
					}
				}
			}
				
			if(aniWalk==4)aniWalk=0;//If the aniWalk equals 4. Then set the aniWalk to zero.
			if(aniWalk==2||aniWalk==0)frame=0;//Depending on the aniWalk value choose which frame should be used.
			else if(aniWalk==1)frame=1;//Depending on the aniWalk value choose which frame should be used.
			else if(aniWalk==3)frame=2;//Depending on the aniWalk value choose which frame should be used.
			
			if(walkingTimer<48){//If the walking timer is less than 48.
				walkingTimer=walkingTimer+1;//Increase the walking timer
				if(direction==0){//Depending on the direction move the organism or scroll the screen.
					if(posy<240&&(MinY*48<-1*app.screeny||moveScreen)&&thePlayer){
						app.screeny=app.screeny+1;
					}
					else{
						posy=posy-1;
					}
					
					
				}
				else if(direction==2){//Depending on the direction move the organism or scroll the screen.
					if(posy>240&&(MaxY*48>-1*app.screeny+480||moveScreen)&&thePlayer){
						app.screeny=app.screeny-1;
					}
					else{
						posy=posy+1;
					}
					
				}
				else if(direction==3){//Depending on the direction move the organism or scroll the screen.
					if(posx<300&&(MinX*48<-1*app.screenx||moveScreen)&&thePlayer){
						app.screenx=app.screenx+1;
					}
					else posx=posx-1;
				}	
				else if(direction==1){//Depending on the direction move the organism or scroll the screen.
					if(posx>300&&(MaxX*48>-1*app.screenx+640||moveScreen)&&thePlayer){
						app.screenx=app.screenx-1;
					}
					else posx=posx+1;
				}	
			}
			else{
				moving=false;//The organism has completed it's move so set moving to false.
				walkingTimer=0;//Reset the walking timer to zero
			}	
		}
		uBlocked=false;//Reset up blocked to false
		dBlocked=false;//Reset down blocked to false
		lBlocked=false;//Reset left blocked to false
		rBlocked=false;//Reset right blocked to false
		
		
	}
	
	public void setMoveCharacter(int x,int y, int screenx,int screeny){//Used to set the move character method.
		toX=x;
		toY=y;
		toScreenx=screenx;
		toScreeny= screeny;
	}
	
	public void moveCharacter(RPG_APP app){//Used to move the character these variables have been set by the above method.
					moving=false;//Set moving to false
					walkingTimer=0;//Reset the walking Timer.
					aniWalk=0;//Reset aniWalk.
					cordx=toX;
					cordy=toY;
					app.screenx=toScreenx;
					app.screeny=toScreeny;
					posx=toX*48+app.screenx;//Adjust the position on the map.
					posy=toY*48+app.screeny;//Adjust the position on the map.
	}
	
	public void checkForWallEnd(overworld overworld,int xTo,int yTo,int screenXTo,int screenYTo,int MinY,int MaxY,int MinX,int MaxX,AudioClip opening, AudioClip overworldMus){//Used to check if the organism is walking outside the viewable area.
		if(MinY>cordy||MaxY<cordy||MinX>cordx||MaxX<cordx){//Checking if the organism is walking outside the viewable area.
			overworld.room="overworld";//Set the room to overworld
			overworld.changeRoom=true;//Set the change room variable to be true.
			setMoveCharacter(xTo,yTo,screenXTo,screenYTo);//Transfer setMoveCharacter to set the move character variables.
			moveCharacter=true;//Transfer moveCharacter to true so that move character method is ready to be used.
		}
	}
	
}
