/*
 * A door tile that shares cached open and closed images with other doors in the same directory. On
 * each draw, when it is near the screen, it picks its image from where the player stands, plays a
 * sound only when its open state changes, and sends the player to another room by setting the
 * overworld room, the changeRoom flag and the player's move target.
 */
import java.awt.Graphics;

class door extends furnature{
	
	public door(String directory,String imageLocation,int cordx,int cordy,String whereTo,int xTo,int yTo,int screenXTo,int screenYTo,RPG_APP app){
		if(directory=="HE") directory="houseExterior";
		else if(directory=="FU") directory="furnature";
		else if(directory=="WA") directory="wall";
		else this.directory=directory;
		
		this.imageLocation=imageLocation;
		// Counts doors so that organism.move can loop over app.door up to this length.
		app.doorArrayLength++;
		int i=0;
		// Scans the first 20 cache slots. It reuses a matching "dooru" entry in the same
		// directory, or gives a new "dooru" the first free slot and the one after it, e.g. slots 5
		// (open) and 6 (closed) when 0 to 4 are taken.
		while(i<20){
			if(app.imageCacheName[i]!=null&&app.imageCacheName[i]=="dooru"&&app.imageCacheDirectory[i]==directory){
				imageCacheDoorNumber[0]=i;
				imageCacheDoorNumber[1]=i+1;
				break;
			}
			if(app.imageCacheName[i]==null&&imageLocation=="dooru"){
				app.imageCacheName[i]="dooru";
				app.imageCacheDirectory[i]=directory;
				 imageCacheDoorNumber[0]=i;
				app.imageCacheName[i+1]="doorClosed";
				app.imageCacheDirectory[i+1]=directory;
				imageCacheDoorNumber[1]=i+1;
				break;
			}
			i++;
		}
		this.cordx=cordx;
		this.cordy=cordy;
		posx=cordx*48;
		posy=cordy*48;
		// Must run after cordx, cordy and imageLocation are set, because it derives the position
		// and spacing offsets from them.
		setup();
		
		this.xTo=xTo;
		this.yTo=yTo;
		this.screenXTo=screenXTo;
		this.screenYTo=screenYTo;
		this.whereTo=whereTo;
	}
	
	public void draw(Graphics g, organism player, RPG_APP app){
		// Tile culling, e.g. screeny -480 gives 10, so only cordy 6 to 21 is drawn.
		if(-1*Math.round(app.screeny/48)-cordy>-12&&-1*Math.round(app.screeny/48)-cordy<5){
		if(-1*Math.round(app.screenx/48)-cordx>-15&&-1*Math.round(app.screenx/48)-cordx<2){
		
		if(imageLocation=="dooru"){
			if(((cordy==player.cordy-1&&player.direction==0)||cordy==player.cordy)&&cordx==player.cordx){
				g.drawImage(app.imageCache[imageCacheDoorNumber[0]],posx+app.screenx+spaceImagex,posy+app.screeny+spaceImagey,52,94,null);
				// The flag makes the sound play once per change instead of every frame.
				if(doorOpenBoolean==false){
					app.doorOpen.play();
					app.doorClose.stop();
					doorOpenBoolean=true;
				}
			}
			else{
				g.drawImage(app.imageCache[imageCacheDoorNumber[1]],posx+app.screenx+spaceImagex,posy+app.screeny+spaceImagey,52,94,null);
				if(doorOpenBoolean==true){
					app.doorClose.play();
					app.doorOpen.stop();
					doorOpenBoolean=false;
				}
			}
			// Stores the destination for organism.moveCharacter to apply; it does not move the
			// player here.
			if(cordy==player.cordy&&cordx==player.cordx&&player.direction==0){
				app.overworld.room = whereTo;
				app.overworld.changeRoom = true; 
				player.setMoveCharacter(xTo, yTo, screenXTo, screenYTo);
				player.moveCharacter = true;
			}
			// Facing down on the door pushes the player one tile back down and starts a walk.
			if(player.cordy==cordy&&player.cordx==cordx&&player.direction==2){
				player.cordy=player.cordy+1;
				player.direction=2;
				player.moving=true;
			}
		}
		else if(imageLocation=="town"){
			if(cordy==player.cordy&&cordx==player.cordx){
				app.overworld.room = whereTo;
				app.overworld.changeRoom = true; 
				player.setMoveCharacter(xTo, yTo, screenXTo, screenYTo);
				player.moveCharacter = true;
			}
			
		}
		else if(imageLocation=="doord"){
			 if(cordy==player.cordy+1&&cordx==player.cordx&&player.direction==2){
				app.overworld.room = whereTo;
				app.overworld.changeRoom = true; 
				player.setMoveCharacter(xTo, yTo, screenXTo, screenYTo);
				player.moveCharacter = true;
				app.doorClose.play();
				app.doorOpen.stop();
				
			}
			else if(player.cordy==cordy-2&&player.moving==false&&player.direction==0){
				player.cordy=player.cordy-1;
				player.moving=true;
			}
		}
		
		
	}}	
	}
	
	
}
