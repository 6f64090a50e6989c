/*
 * Builds a fixed map piece from a cached image and draws it with a translucent shadow when it is
 * near the view. Both constructors run setupWall, then raise counters on the shared RPG_APP: the
 * wall counters, or the foreground or ornament counters when a flag is given. setupWall expands
 * short directory codes, stores the size and grid position, and claims or reuses one of 20 image
 * cache slots that draw later reads.
 */
import java.awt.Color;
import java.awt.Graphics;

class wall extends furnature {
	public wall(String directory, String imageLocation, int cordx, int cordy,
			int width, int height, RPG_APP app) {
		setupWall(directory, imageLocation, cordx, cordy, width, height, app);
		app.wallArrayLength++;
		app.curWall++;
	}

	public wall(String directory, String imageLocation, int cordx, int cordy,
			int width, int height, RPG_APP app, boolean foreground) {
		setupWall(directory, imageLocation, cordx, cordy, width, height, app);
		// Flagged pieces count as foreground; the rest count as ornaments.
		if(foreground){
		app.curFore++;
		app.foregroundArrayLength++;
		}
		else if(!foreground){
			app.curOrna++;
			app.ornamentArrayLength++;
		}
	}

	public void setupWall(String directory, String imageLocation, int cordx,
			int cordy, int width, int height, RPG_APP app) {
		// Two-letter codes expand to folder names; any other value is kept as given.
		if (directory == "HE") {
			directory = "houseExterior";
		} else if (directory == "FU") {
			directory = "furnature";
		} else if (directory == "FL") {
			directory = "floor";
		} else if (directory == "WA") {
			directory = "wall";
		}
		this.directory = directory;
		this.imageLocation = imageLocation;
		this.width = width;
		this.height = height;

		this.cordx = cordx;
		this.cordy = cordy;
		setup();
		/***
		 * If imageCache has an image with the same name, the imageCacheNumber is set to that index. If no
		 * image with the same name is cached, it is cached at the first index that is currently null.
		 * **/
		for (int i = 0; i < 20; i++) {
			// A match needs both the same name and the same directory; if all 20 slots hold other
			// images, imageCacheNumber is left as it was.
			if (app.imageCacheName[i] != null && app.imageCacheName[i] == imageLocation
					&& app.imageCacheDirectory[i] == directory) {
				imageCacheNumber = i;
				break;
			} else if (app.imageCacheName[i] == null) {
				imageCacheNumber = i;
				app.imageCacheName[i] = imageLocation;
				app.imageCacheDirectory[i] = directory;
				break;
			}
		}
	}

	void draw(Graphics g, organism player, RPG_APP app) {
		// Draws only pieces within a window of grid cells around the screen offset. Example: with
		// screeny -480, the term is 10, so 10 - cordy must lie between -12 and 4 and rows 7 to 21
		// are drawn; screenx -480 likewise allows columns 6 to 24.
		if (-1
				* Math.round((app.screeny / 48))
				- cordy > -12 && 
			
			
				-1
				* Math.round((app.screeny / 48))
				- cordy < 4 && 
			
				-1
				* Math.round((app.screenx / 48))
				- cordx > -15 && 
			
			
				-1
				* Math.round((app.screenx / 48))
				- cordx < 5) {
			
					// Black at alpha 75 of 255 is painted before the image so the shadow lies
					// beneath it; its offset and size depend on which image this is.
					g.setColor(new Color(0, 0, 0, 75));
			if (this.directory == "wall" && this.imageLocation == "walll") {
				g.fillRect(posx + app.screenx + 80, posy + app.screeny, 32,
						48);
			} 
			else if (this.imageLocation == "woodStove") {
				g.fillRect(posx + app.screenx + 86, posy + app.screeny
						+ 32, 48, 48);
			} 
			else if (this.imageLocation == "desk") {
				g.fillRect(posx + app.screenx + 27, posy + app.screeny
						+ 37, 64, 48);
			} 
			else if ((this.imageLocation == "wallr" || imageLocation == "roofr") && this.directory == "houseExterior") {
				g.fillRect(posx + app.screenx + 48, posy + app.screeny
						+ 48, 48, 48);
			}
			else if (this.imageLocation == "chimney") {
				g.fillRect(posx + app.screenx, posy + app.screeny
						+ 32, 96, 48);
			}
			else if (this.imageLocation == "roofFront") {
						g.fillRect(posx + app.screenx + 144, posy + app.screeny, 48,
								48);
			}
			g.drawImage(app.imageCache[this.imageCacheNumber], posx + app.screenx
					+ this.spaceImagex, posy + app.screeny + this.spaceImagey, null);
		}
	}
}
