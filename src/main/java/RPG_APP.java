/*
 * Runs a full-screen, tile-based role-playing game: the constructor loads sounds, icons, menus,
 * inventory and party profiles, builds the first room, switches the display to full screen and
 * starts two threads. The game thread (run) ticks about every 10 ms: it advances the play clock,
 * slides the orderX menu offset, moves the player and non-player characters, and feeds dialogue
 * text. The inner graphicsThread keeps calling render into a double-buffered BufferStrategy. Key
 * events change shared fields (currentMenu, menu, pause, currentMenuItem, the previousMenu stack,
 * the item and profile arrays), and both threads read these fields with no locking. homeInit
 * rebuilds the room arrays from overworld.room, and menus draw over a prebuilt background image in
 * buffPoG.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import javax.swing.JFrame;

public class RPG_APP extends JFrame implements KeyListener, Runnable
{
    /**
     * Both loops, run and graphicsThread.run, spin while this is true; Escape clears it just
     * before the process exits.
     */
    boolean Gcontinue = true;
    /**
     * Stays true until the constructor has finished loading, so the graphics thread draws the
     * "Loading..." screen instead of touching half-built state.
     */
    boolean startingUp = true;
    //screen graphics earials
    private static DisplayMode BEST_DISPLAY_MODES[] = {
        new DisplayMode(640, 480, 32, 0),
        new DisplayMode(640, 480, 16, 0),
        new DisplayMode(640, 480, 8, 0)
    };
    /**
     * Prebuilt menu background; createMainBG makes it 790 pixels wide so paintMenu can draw it at
     * x = orderX - 150 and slide it right as orderX grows.
     */
    BufferedImage buffPoG;
    /**
     * Kept false while buffPoG is being rebuilt; with a menu open the graphics thread shows the
     * loading screen instead of a half-painted background.
     */
    boolean buffPoGRendered = false;
    BufferedImage floorTextureBG;
    /**
     * Room tile images, paired by index with imageCacheName and imageCacheDirectory;
     * loadCacheRoomTiles loads "picture/<directory>/<name>.gif" into slot i and then clears both
     * name arrays.
     */
    BufferedImage imageCache[] = new BufferedImage[20];
    String imageCacheName[] = new String[20],
    		imageCacheDirectory[] = new String[20];
    /**
     * Non-player sprites indexed [character slot 0-9][direction][frame 0-2]; the loaders fill
     * directions in the order back, right, forward, left (0 to 3).
     */
    BufferedImage characterImageCache[][][] = new BufferedImage[10][4][3];
    String characterImageCacheName[] = new String[10];
    
    /**
     * Party sprites with the same layout as characterImageCache, one block per party member,
     * chosen through profile.imageCacheNumber.
     */
    BufferedImage playerImageCache[][][] = new BufferedImage[4][4][3];
    /**
     * One portrait per party member, also indexed by profile.imageCacheNumber and drawn in the
     * order and status screens.
     */
    BufferedImage portraitCache[] = new BufferedImage[4];
    String playerImageCacheName[] = new String[4];
    /**
     * Start of the current one-second window for the frame counter; the graphics thread moves it
     * forward by exactly 1000 each time the window closes.
     */
    long time = System.currentTimeMillis();
    int  fps = 0;
    /**
     * Frames counted in the last completed second; this is the number shown as "Framerate".
     */
    int constantFps = 0;
	Font general = new Font("Baskerville", Font.BOLD, 30);
	Font small = new Font("Baskerville", Font.BOLD, 20);
    /**
     * Play-clock milliseconds, increased by a fixed 10 per game tick rather than measured from the
     * system clock.
     */
    int milliseconds;
    /**
     * Play-clock fields shown in the main menu; each one rolls over into the next only after it
     * passes 1000, 60 or 60.
     */
    int seconds, minutes, hours;
    /**
     * orderX moves 20 per tick between 0 and 200 and shifts the party panel; itemScrolly is the
     * item list's vertical offset in steps of 30 and is zero or negative.
     */
    int orderX/*slides between 0 and 200*/, itemScrolly;
    Color darkBrown = new Color(18, 8, 8),
	lightBlue = new Color(50, 202, 255);
    /**
     * Two-buffer strategy created after the window is in full-screen mode; render draws into it
     * and graphicsThread shows it.
     */
    BufferStrategy bufferStrategy;
    graphicsThread graphicsThread = new graphicsThread();
    //clearedBG inherience
    GraphicsConfiguration gc;

   /**
    * When true, run calls player.checkForWallEnd every tick so that walking off the room edge can
    * lead to the overworld; homeInit sets it only for the town room.
    */
   boolean overworldBoundaryExit;
   /**
    * Target set by the town room as the pair 5, 0 when leaving for the overworld.
    */
   int toOverworld[] = new int[2];

    /**
     * When set, render paints the battle screen over the room; the cancel key clears it and
     * restores the overworld music.
     */
    boolean battle;
//tile
    Image fliStone, 
    overGrass,
    fliTownPath,
    floorTexture,	
    fliGrass,
    iconHelmet,
    iconHelmetDisabled,
    iconShield,
    iconShieldDisabled,
    iconSword,
    iconSwordDisabled,
    iconDagger,
    iconDaggerDisabled,
    iconArmor,
    iconArmorDisabled,

//keyboard icons
    pointer,
    arrow, 
    arrowDown,
    arrowUp,
    arrowBoth;
//converted icons
	BufferedImage pointerB,
	arrowB,
	arrowBothB,
	arrowDownB,
	arrowUpB, 
	overGrassB;
//dual menu items.
    menuItem previousMenu[] = new menuItem[4];
    /**
     * Working list of selectable entries; it is filled from orderMenuItem or mainMenuItem, and the
     * held-profile pointer reads positions from it.
     */
    menuItem menuItem[] = new menuItem[10];
    /**
     * Ten fixed rare-item entries in two columns, drawn and pointed at only while rareMenu is set.
     */
    menuItem menuItemRareItem[] = new menuItem[10];
	/**
	 * True while the rare-item list is showing; it suppresses drawing of the normal 100-slot item
	 * list.
	 */
	boolean rareMenu;
//full menu items
    menuItem mainMenuItem[] = new menuItem[7],
	itemMenuItem[] = new menuItem[3];
    /**
     * Inventory of 100 slots that may contain nulls; addItem merges by name, Sort moves the nulls
     * to the end, and using up an item nulls its slot.
     */
    item item[] = new item[100];
    /**
     * Item picked up in the itemUse list and waiting to be swapped with another slot; tempItemB
     * records that a pick is active, even when the picked slot is empty.
     */
    item tempItem;
    boolean tempItemB = false;
    menuItem orderMenuItem[] = new menuItem[4],
	statusMenuItem[] = new menuItem[4];
    /**
     * menuItemArrayLength caps downward cursor movement at length minus one; currentMenuItem is
     * the cursor; previousMenuItem remembers the slot picked in order, itemUse or Status.
     */
    short menuItemArrayLength = 0, currentMenuItem = 0, previousMenuItem;
    //profile
    profile profile[] = new profile[4];
    /**
     * Profile picked in the order screen and waiting for a swap, or the profile whose details the
     * status2 screen shows; null when neither applies.
     */
    profile tempProfile; 

    //menu players
    public boolean menu, storeMenu, pause/*prevent players from any movment except personal dialogdue to an event*/;
    /**
     * Name of the active screen. Every test uses == against string literals, so a new value must
     * be that same literal (literals are interned) or it will match nothing.
     */
    String currentMenu;
    short mainMenuItemArrayLength = 7,
    	itemMenuItemArrayLength = 3,
	orderMenuItemArrayLength = 4,
	statusMenuItemArrayLength = 4;
    /**
     * Flipped on every menu paint to make pointers and arrows blink, so the blink rate follows the
     * frame rate.
     */
    boolean pointerBlink;
    //Audio and sounds
    AudioClip opening, generalBattleMus, doorOpen, doorClose, select, overworldMus, itemHeal, startRoom;
   /**
    * Name of the looping track now playing; room and battle code compare against it so a track
    * already playing is not restarted.
    */
   String currentMusic;
   //scroll text variables
    BufferedImage bi;
    Rectangle r;
    /**
     * The four lines of the dialogue box; overworld.talkingText appends to them and several key
     * handlers reset them to empty.
     */
    StringBuffer bufferText[] = new StringBuffer[4];
    /**
     * Gold and step counters shown at the lower right of the main menu.
     */
    short GP, steps;
    /**
     * Screen offset passed to each non-player character's draw call.
     */
    int screenx, screeny;
    /**
     * Room bounds in tiles, derived from the floor polygon by calcMinMax and passed to every move
     * call.
     */
    public int MaxY, MinY, MaxX, MinX; //map bounds in tiles
    /**
     * Key currently held down, or -1 after any release; run passes it to player.move every tick,
     * so movement continues while the key is held.
     */
    int keyCodePr = 1; 
    /**
     * The element type is furnature, but each array is created as wall[] (door[] for door), so by
     * Java array covariance storing any other subclass throws ArrayStoreException.
     */
    furnature foreground[] = new wall[100];
    furnature wall[] = new wall[50];
    furnature ornament[] = new wall[1000];
    furnature door[] = new door[4];
    /**
     * Up to ten non-player characters per room; only the first personArrayLength entries are
     * moved, drawn or checked for talking.
     */
    organism per[] = new organism[10];
    organism player;
    /**
     * Number of filled slots in each room array; homeInit sets them all to zero before building a
     * room.
     */
    short personArrayLength, foregroundArrayLength, wallArrayLength, ornamentArrayLength, floorPointArrayLength, doorArrayLength; 
   /**
    * Write positions used by foreground, wall and ornament; homeInit sets them to zero for each
    * new room.
    */
   short curWall, curFore, curOrna;
    /**
     * Floor polygon corners in pixels; calcMinMax divides each corner by the 48-pixel tile size to
     * get the tile bounds.
     */
    int floorX[] = new int[10], floorY[] = new int[10]; //floor polygon corners   
    /**
     * Painting helper used for fades, rounded bubbles and text, and built with a reference back to
     * this window.
     */
    public po po;
    overworld overworld;
    Random rn;
    
    /**
     * Loading is ordered: homeInit runs loadCacheRoomTiles, which assigns gc, and toBufferedImage,
     * loadPlayerTiles and createClearedBG all need gc, so they must come after homeInit.
     */
    public RPG_APP(GraphicsDevice device){
    	super("Final Fantasy 6");
	// All four dialogue lines must exist before any thread calls toString or appends on them.
	bufferText[0] = new StringBuffer("");
	bufferText[1] = new StringBuffer("");
	bufferText[2] = new StringBuffer("");
	bufferText[3] = new StringBuffer("");
	setTitle("Final Fantasy JAVA");
	// Overwrites save.txt in the working directory with fixed placeholder text; an IOException is
	// swallowed, so startup continues either way.
	try{
		File outputFile = new File("save.txt");
		FileWriter out = new FileWriter(outputFile);
		out.write("Don't read this!  You aren't supposed to see this!  No, you can't save in the game yet.   Go away!");
		out.close();
	}catch(IOException e){}
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	
	// Clips are located through file: URLs under the working directory; a malformed URL is only
	// logged, and any clip not assigned stays null.
	try{
	opening = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/music/opening.mid"));
	startRoom= Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/music/harp.mid"));	
        overworldMus = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/music/overworld.mid"));
        generalBattleMus = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/music/generalBattle.mp3"));
        doorOpen = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/FX/doorOpen.au"));
        doorClose = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/FX/doorClose.au"));
        select = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/FX/select.au"));
	itemHeal = Applet.newAudioClip(new URL("file:" + System.getProperty("user.dir") + "/FX/itemHeal.au"));

	}
	catch(MalformedURLException e){
            System.err.println(e.getMessage());
        }
	// The tracker blocks until every icon has loaded, so the later toBufferedImage calls see known
	// widths and heights; if interrupted, the constructor returns before the window is set up.
	MediaTracker tracker = new MediaTracker(this);
	pointer = toolkit.getImage("picture/pointer.gif");
	tracker.addImage(pointer,0);                                                      
	arrow= toolkit.getImage("picture/menu/arrow.gif");
	tracker.addImage(arrow, 1);
	arrowDown= toolkit.getImage("picture/menu/arrowDown.gif");
	tracker.addImage(arrowDown, 2);
	arrowUp= toolkit.getImage("picture/menu/arrowUp.gif");
	tracker.addImage(arrowUp, 3);
	arrowBoth= toolkit.getImage("picture/menu/arrowBoth.gif");	       
	tracker.addImage(arrowBoth, 4);
       	iconHelmet= toolkit.getImage("picture/menu/helmet.gif");	       
	tracker.addImage(iconHelmet, 5);
      	iconHelmetDisabled= toolkit.getImage("picture/menu/helmetDisabled.gif");	       
	tracker.addImage(iconHelmetDisabled, 6);
       	iconShield= toolkit.getImage("picture/menu/shield.gif");	       
	tracker.addImage(iconShield, 7);
       	iconShieldDisabled= toolkit.getImage("picture/menu/shieldDisabled.gif");	       
	tracker.addImage(iconShieldDisabled, 8);  
	iconSword= toolkit.getImage("picture/menu/sword.gif");	       
	tracker.addImage(iconSword, 9);
	iconSwordDisabled= toolkit.getImage("picture/menu/swordDisabled.gif");	       
	tracker.addImage(iconSwordDisabled, 10);
	iconArmor= toolkit.getImage("picture/menu/armor.gif");	       
	tracker.addImage(iconArmor, 11);
	iconArmorDisabled= toolkit.getImage("picture/menu/armorDisabled.gif");	       
	tracker.addImage(iconArmorDisabled, 12);
	iconDaggerDisabled= toolkit.getImage("picture/menu/daggerDisabled.gif");	       
	tracker.addImage(iconDaggerDisabled, 13);
        try{
	    tracker.waitForAll();                 
	}catch(InterruptedException e){
            return;
        }
	// overworld must exist before po and homeInit, because homeInit reads overworld.room to choose
	// the room to build.
	overworld = new overworld();
    po = new po(this);
	//menu items
	mainMenuItem[0] = new menuItem("Item", 650, 70);
	mainMenuItem[1] = new menuItem("Skill", 650, 105);
	mainMenuItem[2] = new menuItem("Equip", 650, 140);
	mainMenuItem[3] = new menuItem("Relic", 650, 175);
	mainMenuItem[4] = new menuItem("Status", 650, 210);
	mainMenuItem[5] = new menuItem("Config", 650, 245);
	mainMenuItem[6] = new menuItem("Save", 650, 280);		                
        //item menu
	itemMenuItem[0] = new menuItem("Use", 150, 65);
	itemMenuItem[1] = new menuItem("Sort", 300, 65);
	itemMenuItem[2] = new menuItem("Rare", 475, 65);
	// Rare entries 0-4 form the left column at x 60 with y = 250 + i*50 (250 to 450); entries 5-9
	// form the right column at x 370 starting again at y 250.
	for(int i = 0;i < 5;i++){
		menuItemRareItem[i] = new menuItem("Star Pendant", 60, 250 + i * 50); 
	}
	for(int i = 5;i < 10;i++){
		menuItemRareItem[i] = new menuItem("Book of Machines", 370, 250 + (i - 5) * 50);
	}
	//order menu
	orderMenuItem[0] = new menuItem("", 50, 100);
	orderMenuItem[1] = new menuItem("", 50, 200);
	orderMenuItem[2] = new menuItem("", 50, 300);
	orderMenuItem[3] = new menuItem("", 50, 400);
	//status menu
	statusMenuItem[0] = new menuItem("", 50, 100);
	statusMenuItem[1] = new menuItem("", 50, 200);
	statusMenuItem[2] = new menuItem("", 50, 300);
	statusMenuItem[3] = new menuItem("", 50, 400);

	//items and potions
	addItem("Potion", "item", 3);
	addItem("Potion", "item", 3);
	addItem("Tonic", "item", 3);
	addItem("Anidote", "item", 3);
	addItem("Tincture", "item", 3);
	//armor
	addItem("Gold Vest", "Armor", 3);
	addItem("Gold Mail", "Armor", 3);
	addItem("Gold Helmet", "Armor", 3);
	addItem("Mithril Vest", "Armor", 3);
	addItem("Mithril Mail", "Armor", 3);
	addItem("Mithril Helmet", "Armor", 3);
	//shield
	addItem("Mithril Shield", "Shield", 3);
	//weapon
	addItem("Iron Sword", "Sword", 3);
	addItem("Dagger", "Dagger", 3);
	addItem("Rapier", "Sword", 3);

	//create and add profiles
	profile locke = new profile("Locke", "Thief", 223, 10, 10, 5, 7, 10, 50, 10, 30, 20, 15, this);
	profile generalLeo = new profile("General Leo", "Warrior", 300, 80, 10, 5, 7, 10, 50, 10, 30, 40, 30, this);
	profile banon = new profile("Banon", "Monk", 250, 150, 10, 5, 7, 10, 50, 10, 30, 30, 5, this);
	profile relm = new profile("Relm", "Artist", 210, 50, 10, 5, 7, 10, 50, 10, 30, 10, 30, this);
	// Array position is the party order: the first non-null profile is the walking sprite, and the
	// order screen swaps entries in this array.
	profile[0] = generalLeo;
	profile[1] = relm;
	profile[2] = locke;
	profile[3] = banon;
    
        player = new player(profile, this);
        // Places the player before the first room is built; moveCharacter then applies the
        // placement.
        player.setMoveCharacter(3/*truely the middle of the screen*/, 15/*truely the middle of the screen*/, 0, -480);
	player.moveCharacter(this);
	rn = new Random();
	homeInit();
	// Each icon is converted once into a compatible image and the original reference is dropped;
	// this needs gc, which homeInit has just set.
	pointerB = toBufferedImage(pointer);
	pointer = null;
	arrowB = toBufferedImage(arrow);
	arrow = null;
	arrowBothB = toBufferedImage(arrowBoth);
	arrowBoth = null;
	arrowDownB = toBufferedImage(arrowDown);
	arrowDown = null;
	arrowUpB = toBufferedImage(arrowUp);
	arrowUp = null;
	loadPlayerTiles();
	createClearedBG();
	// Clearing startingUp lets the graphics thread render; setting changeRoom makes run fade out
	// and rebuild the room once the fade is complete.
	startingUp = false;
	overworld.changeRoom = true;
	buffPoGRendered = false;
	device.getDefaultConfiguration();
	setSize(640,480);
	setResizable(false);
	addKeyListener(this);
	setUndecorated(true);
	setIgnoreRepaint(true);
	device.setFullScreenWindow(this);//this precedes the chooseBestDisplayMode() commend, which will not work without a display being prepared
	if(device.isDisplayChangeSupported()){
		chooseBestDisplayMode(device);
	}
	// The window must already be full screen (displayable) before a buffer strategy can be created
	// for it.
	createBufferStrategy(2);
	bufferStrategy = getBufferStrategy();
	// Prints whether the strategy uses page flipping rather than copying from a back buffer.
	System.out.println(bufferStrategy.getCapabilities().isPageFlipping()); 
	// Both threads start only after all loading is done; the renderer starts first, and the game
	// thread keeps the JVM running.
	graphicsThread.start();
	new Thread(this).start();
     }
     /**
      * Game loop: one pass about every 10 ms covering fading, clock, menu slide, movement and room
      * changes, and dialogue feeding.
      */
     public void run(){
	     Thread.currentThread().setPriority(Thread.MAX_PRIORITY);   
	        while(Gcontinue){
		     // Drives the fade every tick; po.fazeOut is given whether a room change is pending.
		     po.fazeOut(overworld.changeRoom);                                      
			// Each tick counts as 10 ms, and rollover needs a value above 1000: 990 becomes 1000
			// and stays, and only the next tick reaches 1010, which becomes 10 and adds a second.
			milliseconds = milliseconds + 10;
			if(milliseconds > 1000){
				milliseconds -= 1000;
				seconds++;
			}
			if(seconds > 60){
				seconds -= 60;
				minutes++;}
			if(minutes > 60){
				minutes -= 60;
				hours++;}
			// Slides the party panel right by 20 per tick on the order, itemUseWho and
			// itemUseInfoLeft screens and left otherwise; a full slide from 0 to 200 takes 10
			// ticks.
			if(orderX < 200 && (currentMenu == "order" || currentMenu == "itemUseWho" || currentMenu == "itemUseInfoLeft"))
				orderX += 20;
			else if(orderX > 0 && currentMenu != "order" && currentMenu != "itemUseWho" && currentMenu != "itemUseInfoLeft")
				orderX -= 20;
		        // The world is frozen while a menu is open; only the clock, the slide and dialogue
		        // feeding continue.
		        if(!menu){
			    if(overworldBoundaryExit)
				    player.checkForWallEnd(overworld, 5, 7, 50, 50, MinY, MaxY, MinX, MaxX, opening, overworldMus);
	// A walk that is still in progress (timer between 1 and 47) keeps the moving flag set.
	if(player.walkingTimer < 48 && player.walkingTimer != 0)
		player.moving = true;
			    // Starts the fade when a room change is requested, unless a fade is already
			    // running in either direction.
			    if(overworld.changeRoom && po.fazer != -1 && po.fazer != 1)
				    po.fazer = 1;
			    // Movement continues until the fade reaches 255; then the room is rebuilt, the
			    // player is placed, and changeRoom is cleared so the fade can reverse.
			    if(!overworld.changeRoom || po.fazeLevel != 255){
				player.move(keyCodePr, wallArrayLength, wall, personArrayLength, per, foregroundArrayLength, foreground, MinY, MaxY, MinX, MaxX,overworld.moveScreen, pause, player, this);
				for(int ii = 0;ii < personArrayLength;ii++){
					  // Only characters marked moveable take a step; each is given a random 0-499
					  // in place of a key code.
					  if(per[ii].moveable){
				      per[ii].move(rn.nextInt(500), wallArrayLength, wall, personArrayLength, per, foregroundArrayLength, foreground, MinY, MaxY, MinX, MaxX, overworld.moveScreen, pause, player, this);
					  }
				}
			    }else{
				 homeInit();
		 player.moveCharacter(this);
				 overworld.changeRoom = false;
			    }
			}//menu
			// Dialogue text is also typed out on the item and rare-item screens, where it serves
			// as the item description.
			if(overworld.talk || currentMenu == "itemUse" || currentMenu == "rareItemUse")
				overworld.talkingText(bufferText, per, this);
					// The 10 ms sleep sets the tick length that the play clock assumes.
					try{
					    Thread.sleep(10);
				}catch(InterruptedException e){
				}
		}//gcontinue
     }//void run
      /**
       * Paints one frame. Floor ornaments go first, then doors, walls, characters and the player
       * row by row from MinY to MaxY+1 so lower rows overlap higher ones, then the foreground, the
       * dialogue box and any overlay screen.
       */
      public void render(Graphics g){
		// Rooms flagged moveScreen show the buffPoG background behind the tiles.
		if(overworld.moveScreen && !menu){
			g.drawImage(buffPoG, 0, 0, this);
		}
	      // During a menu slide the whole 790-pixel area is cleared so earlier frames do not show
	      // through.
	      if(orderX != 0 && menu == true){
		      g.setColor(darkBrown);
		      g.fillRect(0, 0, 790, 480);
	      }
      if(!menu){
		  Graphics2D g2=(Graphics2D)g;     
	     // Ornaments are drawn in insertion order, so a tile added later (such as a path edge)
	     // covers an earlier tile at the same spot.
	     for(int ii = 0;ii < ornamentArrayLength;ii++)
			ornament[ii].draw(g, player, this);
		for(int ii = MinY;ii <= MaxY + 1;ii++){
			for(int i = 0;i < doorArrayLength;i++)
				if(door[i].cordy == ii)
					door[i].draw(g, player, this);
			for(int i = 0;i < wallArrayLength;i++)
				if(wall[i].cordy == ii)
					wall[i].draw(g, player, this);
			for(int iii = 0;iii < personArrayLength;iii++)
				if(per[iii].cordy == ii)
					per[iii].draw(g, screenx, screeny, characterImageCache);
		// Only the first non-null profile is drawn as the walking sprite; setting i to 4 ends the
		// search after that first match.
		for(int i = 0;i < 4;i++){
			if(player.cordy == ii && profile[i] != null){
		g.drawImage(playerImageCache[profile[i].imageCacheNumber][player.direction][player.frame], player.posx, player.posy, 48, 72, this);
		i = 4;
		}
		}
	    }
			// Foreground pieces (side walls, roofs) are drawn after all rows so they cover
			// characters standing beneath them.
			for(int i = 0;i < foregroundArrayLength;i++)
			foreground[i].draw(g, player, this);
			if(overworld.talk){
		g2.setPaint(new GradientPaint(0, 300, new Color(255, 255, 255),  0, 480, new Color(150, 150, 150)));
		g2.fill(new RoundRectangle2D.Double(5, 330, 630, 140, 30, 30));
		g.setColor(Color.black);
		g2.fill(new RoundRectangle2D.Double(10, 335, 620, 130, 30, 30));
		g2.setPaint(new GradientPaint(0, 300, new Color(0, 0, 255), 0, 480,new Color(0, 0, 50)));
		g2.fill(new RoundRectangle2D.Double(12, 337, 618, 128, 30, 30));
		g.setColor(Color.white);
				g.setFont(general);
		po.paintText(bufferText[0].toString(), 20, 365, g, Color.white);
		po.paintText(bufferText[1].toString(), 20, 395, g, Color.white);
		po.paintText(bufferText[2].toString(), 20, 425, g, Color.white);
		po.paintText(bufferText[3].toString(),20, 455, g, Color.white);
			}
	}//!menu
	// Battle has priority over the menu, and the menu over the store.
	if(battle)
		paintBattle(g);
	else if(menu)
		paintMenu(g);
	else if(storeMenu)
		paintStoreMenu(g);
    }//void render
    /**
     * Chooses the default screen and sets the Java 2D acceleration properties before any window or
     * image exists, so they apply from the start.
     */
    public static void main(String[] args){
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
	    GraphicsDevice device = env.getDefaultScreenDevice();
            System.setProperty("sun.java2d.accthreshold", "0");
             System.setProperty("sun.java2d.translaccel", "true");
            new RPG_APP(device);
    }

    /**
     * Handles every key. Cancel, menu toggle and panel switches are tested first; then cursor
     * movement inside menus; then Space for talking, dialogue paging and menu selection, where the
     * branch taken depends on currentMenu and the held-selection fields.
     */
    public void keyPressed(KeyEvent e){
    	// Remembered for player.move until keyReleased sets it to -1.
    	keyCodePr = e.getKeyCode();
	if(keyCodePr == KeyEvent.VK_ESCAPE){//virtual roomm exit/escape
		Gcontinue = false;
		stopMusic();
		System.exit(0);
	}
	// Cancel (Meta, C or Control) works through a priority chain: drop a held item, back out of
	// item screens, pop the menu stack, close the menu, close the store, and end a battle.
	if(keyCodePr == KeyEvent.VK_META || keyCodePr == KeyEvent.VK_C || keyCodePr == KeyEvent.VK_CONTROL){//cancle
		if(tempItemB == true){
			    select.stop(); 
			    select.play();
			tempItemB = false;
			tempItem = null;
		}else if(currentMenu == "itemUseInfo" || currentMenu == "itemUseWho"){
			menuItemArrayLength = 100;
			currentMenu = "itemUse";
			orderX = 0;
			createItemBG();
			previousMenu[0] = new menuItem("Item", 100, 100);
			previousMenu[1] = new menuItem("home", 100, 100);
			previousMenu[2] = null;
			previousMenu[3] = null;
			currentMenuItem = previousMenuItem;
			    select.stop(); 
			    select.play();
		}else if(currentMenu == "itemUseInfoLeft"){
			menuItemArrayLength = 100;
			currentMenu = "itemUseInfo";
			previousMenu[0] = new menuItem("itemUse", 100, 100);
			previousMenu[1] = new menuItem("item", 100, 100);
			previousMenu[2] = new menuItem("home", 0, 0);
			previousMenu[3] = null;
			currentMenuItem = previousMenuItem;
				    select.stop(); 
				    select.play();
		}
		else if(currentMenu != "home" && tempProfile == null && menu == true || currentMenu == "status2"){
			if(currentMenu == "status2"){
				currentMenu = "home";
				previousMenu[0] = null;
				previousMenu[2] = null;
				previousMenu[3] = null;
				menuItemArrayLength = mainMenuItemArrayLength;
				tempProfile = null;
			}
			else if(currentMenu == "order" && tempProfile == null){
				currentMenu = "home";
			}
			else if(currentMenu == "status2"){
				currentMenu = "home";
				previousMenu[0] = previousMenu[1];
				previousMenu[2] = previousMenu[3];
				previousMenu[3] = null;
			}
			else{
				// Pops the stack: the screen named in slot 0 becomes current, slot 1 moves into 0
				// and slot 3 into 2; returning home rebuilds the main background.
				currentMenu = previousMenu[0].menuText;
				previousMenu[0] = previousMenu[1];
				previousMenu[2] = previousMenu[3];
				previousMenu[3] = null;
				if(currentMenu == "home")
					createMainBG();
		itemScrolly = 0;
			}
			menu = true;
			pause = true;
				    select.stop(); 
				    select.play();
		currentMenuItem = 0;
		tempProfile = null;
		}else if(currentMenu == "order" && tempProfile != null){
				    select.stop(); 
				    select.play();
		tempProfile = null;
		}else if(currentMenu == "home" && menu == true){					createClearedBG();
		currentMenu = "home";
		tempProfile = null;
		menu = false;
		pause = false;
			    select.stop(); 
			    select.play();
		}else if(storeMenu){
		storeMenu = false;
		pause = false;
		for(int ii = 0;ii < 4;ii++)
			bufferText[ii] = new StringBuffer("");
			    select.stop(); 
			    select.play();
		}else if(battle){
		battle = false;
		pause = false;
		generalBattleMus.stop();
		currentMusic = "overworldMus";
		overworldMus.loop();
		}
		// Restores the list length after a back step lands on the Item or home screen.
		if(currentMenu == "Item")
			menuItemArrayLength = itemMenuItemArrayLength;
		if(currentMenu == "home")
			menuItemArrayLength = mainMenuItemArrayLength;
	}//cancle code
	// Shift opens the menu only when nothing has paused play (such as a conversation), and closes
	// it from any menu screen.
	if(keyCodePr == KeyEvent.VK_SHIFT){//opening the menu
		if(menu == false && pause == false){
			    createMainBG();
			menuItemArrayLength = mainMenuItemArrayLength;
			currentMenu = "home";
			menu = true;
			pause = true;
				    select.stop(); 
				    select.play();
			currentMenuItem = 0;
		}else if(menu == true){ 
			createClearedBG();
			bufferText[0] = new StringBuffer("");
			bufferText[1] = new StringBuffer("");
			bufferText[2] = new StringBuffer("");
						currentMenu = "home";
						tempProfile = null;
							orderX = 0;
						menu = false;
						pause = false;
			    select.stop(); 
						    select.play(); }
    }else if(keyCodePr == KeyEvent.VK_NUMPAD4 && menu == true && currentMenu == "home"){//go to order portion of home
	    currentMenuItem = 0;
	    currentMenu = "order";
			    select.stop(); 
			    select.play();
	    for(int ii = 0;ii < orderMenuItemArrayLength;ii++){
		 menuItem[ii] = orderMenuItem[ii];
	    }
	    menuItemArrayLength = orderMenuItemArrayLength;
    }else if(keyCodePr == KeyEvent.VK_NUMPAD4 && menu == true && currentMenu == "itemUseInfo"){
	    currentMenuItem = 0;
	    currentMenu = "itemUseInfoLeft";
		previousMenu[3] = previousMenu[2];
		previousMenu[2] = previousMenu[1];
		previousMenu[1] = previousMenu[0];
                previousMenu[0] = new menuItem("itemUseInfo", 30, 30);	
			    select.stop(); 
			    select.play();
    }
    else if((keyCodePr == KeyEvent.VK_DOWN || keyCodePr == KeyEvent.VK_NUMPAD6) && currentMenu == "itemUseInfoLeft"){//info screen to itemMenu
			currentMenuItem = 0;
			currentMenu = "itemUseInfo";
		previousMenu[0] = previousMenu[1];
		previousMenu[1] = previousMenu[2];
		previousMenu[2] = previousMenu[3];
		    select.stop(); 
		    select.play();
	}
		else if(keyCodePr == KeyEvent.VK_NUMPAD6 && menu == true && currentMenu == "order" && tempProfile == null){//return home
			for(int ii = 0;ii < mainMenuItemArrayLength;ii++){
				 menuItem[ii] = mainMenuItem[ii];
			}
			menuItemArrayLength = mainMenuItemArrayLength;
			currentMenu = "home";
			menu = true;
			pause = true;
			    select.stop(); 
			    select.play();
			currentMenuItem = 0;
		}
		// Cursor movement: on the Item bar, Numpad 4 and 6 move sideways as well as Up and Down;
		// elsewhere Up/Numpad 8 and Down/Numpad 2 are used. Each move restarts the typed
		// description.
		if(menu == true){
                if(currentMenu != "Item"){
                    if(keyCodePr == KeyEvent.VK_UP || keyCodePr == KeyEvent.VK_NUMPAD8){
			    if(currentMenuItem > 0){
				currentMenuItem--;
				    select.stop(); 
				    select.play();
				bufferText[0] = new StringBuffer("");
				bufferText[1] = new StringBuffer("");
				bufferText[2] = new StringBuffer("");
								overworld.bufferTextNumber = 0;
								overworld.presentChar = 0;
				overworld.stopChar = 41;
				// Scrolls up when the cursor row would sit above the window: with itemScrolly -90,
				// moving to row 2 gives 60 - 90 = -30, so itemScrolly becomes -60.
				if(currentMenuItem * 30 + itemScrolly <= -30 && currentMenu == "itemUse" && currentMenuItem != -1){
						   itemScrolly += 30;
				   }
			    }
	    }else if(keyCodePr == KeyEvent.VK_DOWN || keyCodePr == KeyEvent.VK_NUMPAD2){
			    if(currentMenuItem < menuItemArrayLength - 1){
				currentMenuItem++;
				    select.stop(); 
				    select.play();
				bufferText[0] = new StringBuffer("");
				bufferText[1] = new StringBuffer("");
				bufferText[2] = new StringBuffer("");
								overworld.bufferTextNumber = 0;
								overworld.presentChar = 0;
				overworld.stopChar = 41;
				// Scrolls down at the window bottom: with itemScrolly 0, row 8 gives 240 + 240 =
				// 480 >= 470, so itemScrolly becomes -30 and rows 1-8 show.
				if(240 + currentMenuItem * 30 + itemScrolly >= 470 && currentMenu == "itemUse" && currentMenuItem < 100){
							itemScrolly -= 30;
				   }
			    }
	    }
		}else if(currentMenu == "Item"){
			    if(keyCodePr == KeyEvent.VK_UP || keyCodePr == KeyEvent.VK_NUMPAD4){
				    if(currentMenuItem > 0){
					currentMenuItem--;
					    select.stop(); 
					    select.play();
				bufferText[0] = new StringBuffer("");
				bufferText[1] = new StringBuffer("");
				bufferText[2] = new StringBuffer("");
								overworld.bufferTextNumber = 0;
								overworld.presentChar = 0;
				overworld.stopChar = 41;
				    }
	    }else if(keyCodePr == KeyEvent.VK_DOWN || keyCodePr == KeyEvent.VK_NUMPAD6){
				    if(currentMenuItem < menuItemArrayLength - 1){
					currentMenuItem++;
					    select.stop(); 
					    select.play();
				bufferText[0] = new StringBuffer("");
				bufferText[1] = new StringBuffer("");
				bufferText[2] = new StringBuffer("");
								overworld.bufferTextNumber = 0;
								overworld.presentChar = 0;
				overworld.stopChar = 41;	
				    }
	    }
		}				
        }//menu items
	// Space starts talking with a still character directly next to the player in the facing
	// direction (0 up, 1 right, 2 down, 3 left); merchants can also be reached two tiles away.
	if(keyCodePr == KeyEvent.VK_SPACE && overworld.talk == false && pause == false){
			for(int ii = 0;ii < personArrayLength;ii++){
				if(per[ii].moving == false)
	if(per[ii].cordx - player.cordx == 1 && per[ii].cordy == player.cordy && player.direction == 1
		||
		per[ii].cordx - player.cordx == -1 && per[ii].cordy == player.cordy && player.direction == 3
		||
		per[ii].cordy - player.cordy == 1 && per[ii].cordx == player.cordx && player.direction == 2
		||
		per[ii].cordy - player.cordy == -1 && per[ii].cordx == player.cordx && player.direction == 0
		||
		per[ii].cordx - player.cordx == 2 && per[ii].cordy == player.cordy && player.direction == 1
			&& per[ii].merchantType != null
		||
		per[ii].cordx - player.cordx == -2 && per[ii].cordy == player.cordy && player.direction == 3
			&& per[ii].merchantType != null
		||
		per[ii].cordy - player.cordy == 2 && per[ii].cordx == player.cordx && player.direction == 2
			&& per[ii].merchantType != null
		||
		per[ii].cordy - player.cordy == -2 && per[ii].cordx == player.cordx && player.direction == 0
			&& per[ii].merchantType != null)
		{
		// Turns the character to face the player, the opposite direction ((d+2) mod 4); if several
		// characters qualify, the last one in the array becomes talkPerson.
		if(player.direction == 0)
			per[ii].direction = 2;
		else if(player.direction == 1)
			per[ii].direction = 3;
		else if(player.direction == 2)
			per[ii].direction = 0;
		else if(player.direction == 3)
			per[ii].direction = 1;
			overworld.talkPerson = ii;
			overworld.talk = true;
			pause = true;
					overworld.bufferTextNumber = 0;
					overworld.presentChar = 0;
			overworld.stopChar = 41;
			overworld.continueTalking = true;
				}
		  }
		return;
	}else if(overworld.talk == true && pause == true){
		if(overworld.presentChar == per[overworld.talkPerson].speech[0].length() && overworld.continueTalking == false){	
			bufferText[0] = new StringBuffer("");
			bufferText[1] = new StringBuffer("");
			bufferText[2] = new StringBuffer("");
			bufferText[3] = new StringBuffer("");
			overworld.talk = false;
			pause = false;
					overworld.bufferTextNumber = 0;
		}else if(overworld.bufferTextNumber == 3 && overworld.presentChar == overworld.stopChar){
			bufferText[0] = new StringBuffer("");
			bufferText[1] = new StringBuffer("");
			bufferText[2] = new StringBuffer("");
			bufferText[3] = new StringBuffer("");
					overworld.bufferTextNumber = -1;
		}
		
	}
	else if(currentMenu == "order" && keyCodePr == KeyEvent.VK_SPACE){//reposition profile
				if(tempProfile == null){   
					tempProfile = profile[currentMenuItem];
					previousMenuItem = currentMenuItem;
				}
				else if(tempProfile != null && tempProfile != profile[currentMenuItem]){
					profile[previousMenuItem] = profile[currentMenuItem];
					profile[currentMenuItem] = tempProfile;
					tempProfile = null;
				}
				else{
				    if(profile[currentMenuItem].forward == 0)
					profile[currentMenuItem].forward = -40;
				    else
					profile[currentMenuItem].forward = 0;
				tempProfile = null;
				}
			    select.stop(); 
						    select.play();
	}else if(keyCodePr == KeyEvent.VK_SPACE){
	    // Home selection pushes "home" and enters the screen named by the chosen main item.
	    if(currentMenu == "home"){
		previousMenu[3] = previousMenu[2];
		previousMenu[2] = previousMenu[1];
		previousMenu[1] = previousMenu[0];
                previousMenu[0] = new menuItem("home", 30, 30);		
		currentMenu = mainMenuItem[currentMenuItem].menuText;
			    currentMenuItem = 0;
			    select.stop(); 
			    select.play();
	if(currentMenu == "Item"){
		createItemBG();
			    menuItemArrayLength = itemMenuItemArrayLength;
rareMenu = false;
	}
	if(currentMenu == "Status")
		menuItemArrayLength = statusMenuItemArrayLength;
	}
	else if(currentMenu == "Status"){
		previousMenu[3] = previousMenu[2];
		previousMenu[2] = previousMenu[1];
		previousMenu[1] = previousMenu[0];
                previousMenu[0] = new menuItem(currentMenu, 30, 30);
		currentMenu = "status2";
			    select.stop(); 
			    select.play();
		tempProfile = profile[currentMenuItem];
			currentMenuItem = 0;
	  		    menuItemArrayLength = 0;
	}
	else if(currentMenu == "Item" && currentMenuItem == 0){
							previousMenu[3] = previousMenu[2];
							previousMenu[2] = previousMenu[1];
							previousMenu[1] = previousMenu[0];
							previousMenu[0] = new menuItem(currentMenu, 30, 30);

							bufferText[0] = new StringBuffer("");
							bufferText[1] = new StringBuffer("");
					overworld.bufferTextNumber = 0;
					overworld.presentChar = 0;
					overworld.stopChar = 41;
							currentMenu = "itemUse";
								rareMenu = false;
							    select.stop(); 
							    select.play();
							menuItemArrayLength = 100;
	}
	else if(currentMenu == "Item" && currentMenuItem == 1){
		rareMenu = false;
		Arrays.sort(item, Comparator.nullsLast(Comparator.comparingInt((item i) -> i.itemClass == "item" ? 0 : 1)));
			    select.stop(); 
			    select.play();
		currentMenuItem = 0;
	}
	else if(currentMenu == "Item" && currentMenuItem == 2){
			previousMenu[3] = previousMenu[2];
			previousMenu[2] = previousMenu[1];
			previousMenu[1] = previousMenu[0];
                	previousMenu[0] = new menuItem(currentMenu, 30, 30);
			currentMenu = "rareItemUse";
			rareMenu = true;
			    select.stop(); 
			    select.play();
			menuItemArrayLength = 10;
			currentMenuItem = 0;
				bufferText[0] = new StringBuffer("");
				bufferText[1] = new StringBuffer("");
	    	    		overworld.bufferTextNumber = 0;
	    	    		overworld.presentChar = 0;
	    	    		overworld.stopChar = 41;
	}
		else if(currentMenu == "itemUse"){
			if(tempItemB == false){//select item to move
				tempItemB = true;
				tempItem = item[currentMenuItem];
				previousMenuItem = currentMenuItem;
			}else if(tempItemB == true && previousMenuItem != currentMenuItem){//take item and move it
				item[previousMenuItem] = item[currentMenuItem];
				item[currentMenuItem] = tempItem;
				tempItem = null;
				tempItemB = false;
			}else if(item[currentMenuItem] != null  && item[currentMenuItem].itemClass == "item" && previousMenuItem == currentMenuItem){//select item for use
						createMainBG();
					tempItem = null;
					tempItemB = false;
				 	previousMenu[3] = previousMenu[2];
					previousMenu[2] = previousMenu[1];
					previousMenu[1] = previousMenu[0];
                			previousMenu[0] = new menuItem(currentMenu, 30, 30);
					currentMenu = "itemUseWho";
						orderX = 200;
					currentMenuItem = 0;
				        menuItemArrayLength = orderMenuItemArrayLength;
			}else if(item[currentMenuItem] != null && item[currentMenuItem].itemClass != "item" && previousMenuItem == currentMenuItem){//select item for equiping
						tempItem = null;
						tempItemB = false;
				 		previousMenu[3] = previousMenu[2];
						previousMenu[2] = previousMenu[1];
						previousMenu[1] = previousMenu[0];
                				previousMenu[0] = new menuItem(currentMenu, 30, 30);
						currentMenu = "itemUseInfo";
						currentMenuItem = 0;
				   		menuItemArrayLength = 0;
			}
				    select.stop(); 
				    select.play();
		}
		else if(currentMenu == "itemUseWho"){
			if(item[previousMenuItem].quantity > 0){
				if(item[previousMenuItem].name == "Potion"){
					if(profile[currentMenuItem].currentHP + 250 < profile[currentMenuItem].HP)
						profile[currentMenuItem].currentHP = profile[currentMenuItem].currentHP + 250;
					else
						profile[currentMenuItem].currentHP = profile[currentMenuItem].HP;
					
				}else if(item[previousMenuItem].name == "Tonic"){
					if(profile[currentMenuItem].currentHP + 50 < profile[currentMenuItem].HP)
						profile[currentMenuItem].currentHP = profile[currentMenuItem].currentHP + 50;
					else
						profile[currentMenuItem].currentHP = profile[currentMenuItem].HP;
				}
				else if(item[previousMenuItem].name == "Tincture"){
					if(profile[currentMenuItem].currentMP + 50 < profile[currentMenuItem].MP)
						profile[currentMenuItem].currentMP = profile[currentMenuItem].currentMP + 50;
					else
						profile[currentMenuItem].currentMP = profile[currentMenuItem].MP;
		    		}
				else if(item[previousMenuItem].name == "Anidote"){
					profile[currentMenuItem].poison = false;
				}
			}
			if(item[previousMenuItem].quantity > 0){
				item[previousMenuItem].quantity--;
itemHeal.stop();
itemHeal.play();
			}
			// When the last unit is used up the slot is emptied and the screen returns to the item
			// list with the cursor on that slot.
			if(item[previousMenuItem].quantity == 0){
				item[previousMenuItem] = null;
		  		currentMenu = "itemUse";
				orderX = 0;
				createItemBG();
				previousMenu[1] = new menuItem("home", 30, 30);
				previousMenu[0] = new menuItem("Item", 30, 30);
		    		currentMenuItem = previousMenuItem;
				menuItemArrayLength = 100;
			}
			
		}
	    }
    }
        
    
    /**
     * Any key release stops movement, even if another key is still held down.
     */
    public void keyReleased(KeyEvent e){
        keyCodePr = -1;
    }

    public void keyTyped(KeyEvent e){

    }
    /**
     * Rebuilds the room named by overworld.room. It sets the counts and cursors to zero, fills
     * characters, floor, walls, foreground and doors, switches music when needed, then waits for
     * the floor texture and loads the room's image cache. Saving is disabled everywhere except the
     * overworld.
     */
    public void homeInit(){
    	   curFore = 0;
    	      curWall = 0;
    	      curOrna = 0;
        	foregroundArrayLength = 0;
        	 wallArrayLength = 0; 
        	 personArrayLength = 0;
        	 floorPointArrayLength = 0;
		ornamentArrayLength = 0;
		doorArrayLength = 0;
	overworldBoundaryExit = false;
	mainMenuItem[6].disabled = true;
	if(overworld.room == "wayPostStartRoom"){
		personArrayLength = 5;
		per[0] = new staticChar("clyde", 5, 3, 1, true, this);
		per[0].speech[0] = "I am Barsad, the owner of Way Point. It has made me rich rich rich!";
		per[1] = new staticChar("moogle", 5, 5, 1, true, this);
		per[1].speech[0] = "kupo!";
		per[2] = new staticChar("moogle", 6, 5, 1, true, this);
		per[2].speech[0] = "kuppokuppo!";
		per[3] = new staticChar("moogle", 7, 5, 1, true, this);
		per[3].speech[0] = "BEEEEEEEEEEEEEEEEEEEEP!";
		per[4] = new staticChar("moogle", 3, 4, 1, false, this);
		per[4].speech[0] = "ZZZZZZZZZZzzzzzzzzz...";
		int i;
		// Stone floor covering tiles x 1-11, y 0-9.
		for(i = 1;i < 12;i++){
			for(int ii = 0;ii < 10;ii++)				
				ornament("FL", "stone", i, ii, this);
		}
		overworld.moveScreen = true;
		for(i = 0;i < 11;i++){
			wall("WA", "walluc", i + 1, 0, this);
		}
		for(i = 0;i < 10;i++){     
			// Side walls sit in the foreground at y -1 to 8 so they overlap characters walking
			// beside them.
			foreground("WA", "walll", 0, i - 1, this);
		}
		for(i = 0;i < 10;i++){     
			foreground("WA", "wallr", 12, i - 1, this);
		}
		// The bottom wall leaves a gap at x 6 for the doorway drawn just below.
		for(i = 0;i < 5;i++)
			foreground("WA", "walld", 1+ i, 9, this);
		for(i = 0;i < 5;i++)
			foreground("WA", "walld", 7+ i, 9, this);
		foreground("WA", "doord", 6, 10, 0, 0, this);
		door[0] = new door("WA", "doord", 6, 11, "wayPost", 3, 7, 0, -50, this);
		wall("WA", "wallur", 12, 0, 0, 0, this);
		wall("WA", "wallul", 1, 0, 0, 0, this);
		foreground("WA", "walldr", 12, 9, 0, 0, this);
		foreground("WA", "walldl", 1, 9, 0, 0, this);
		wall("FU", "clock", 5, 1, this);
		wall("FU", "desk", 7, 4, 3, 1, this);
		ornament("FL", "rug", 1, 3, this);
		ornament("FL", "rugRed", 5, 8, this);
		wall("FU", "bedA", 3, 4, 1, 0, this);
		wall("FU", "bedB", 3, 5, 1, 0, this);
		// The start-room track restarts only when a different track is playing.
		if(currentMusic != "startRoom"){
			stopMusic();
			currentMusic = "startRoom";
			startRoom.loop();
		}
	}
        if(overworld.room == "wayPost"){
		if(currentMusic != "opening"){
			stopMusic();
			currentMusic = "opening";
			opening.loop();
		}
		// The town is the only room whose edge leads out to the overworld.
		overworldBoundaryExit = true;
		toOverworld[0] = 5;
		toOverworld[1] = 0;
				personArrayLength = 4;
				per[0] = new staticChar("kefka", 6, 13, 1, true, this);
				per[0].speech[0] = "They say that Barsad has his moogles sleep on his bed.  I wonder how he fits them all on there?";
				per[1] = new staticChar("returner", 15, 13, 3, false, this);
				per[1].speech[0] = "Look at the sky!  It's so pretty!";
				per[2] = new staticChar("merchant", 8, 11, 2, false, this);
				per[2].speech[0] = ("Welcome to the merchant town of Way Point!&We are the the halfway stop of Miranda and Chimera."); 
				per[3] = new staticChar("madonna", 14, 13, 1, false, this);
				per[3].speech[0] = "What are you talking about?  Have you lost it completely?  &Ever since the Empire killed your family, you just don't seem the same.";
		floorTexture = fliTownPath;
		// A 1200 by 960 pixel floor; calcMinMax turns it into MaxX 25 and MaxY 20 tiles through
		// 1200/48 and 960/48.
		floorPointArrayLength = 4;
		floorX[0] = 0;
		floorY[0] = 0;
		floorX[1] = 1200;
		floorY[1] = 0;
		floorX[2] = 1200;
		floorY[2] = 960;
		floorX[3] = 0;
		floorY[3] = 960;
		calcMinMax();

		int i;
		for(i = 0;i < 25;i++){
			for(int ii = 0;ii < 20;ii++){
				ornament("FL", "townPath", i, ii, this);
			}
		}

		// With moveScreen false, render does not draw the buffPoG background behind this room.
		overworld.moveScreen = false;
		for(i = 0;i < 5;i++){//house one
			foreground("HE", "roofu", 1 + i, 5, this);
		}
		for(i = 0;i < 5;i++){     
			foreground("HE", "roof", 1 + i, 5, this);
		}
		foreground("HE", "roofr", 5, 5, this);
		for(i = 0;i < 5;i++){
			foreground("HE", "roof", 1 + i, 6, this);
		}
		foreground("HE", "roofr", 5, 6, this);
		wall("HE", "walll", 1, 7, this);
		wall("HE", "wallc", 2, 7, this);
		wall("HE", "wallc", 4, 7, this);
		door[0] = new door("HE", "dooru", 3, 7, "wayPostStartRoom", 6, 9, 0, -96, this);
		wall("HE", "wallr", 5, 7, this);
		wall("HE", "chimney", 6, 6, this);
		// Grass goes down first and path edges are added later on the same tiles, so the edges
		// draw on top.
		ornament("FL", "grass", 1, 9, this);
		ornament("FL", "grass", 2, 9, this);
		ornament("FL", "grass", 4, 9, this);
		ornament("FL", "grass", 5, 9, this);
		ornament("FL", "grass", 1, 10, this);
		ornament("FL", "grass", 2, 10, this);
		ornament("FL", "grass", 4, 10, this);
		ornament("FL", "grass", 5, 10, this);

		ornament("FL", "townPathl", 1, 9, this);         
		ornament("FL", "townPathl", 1, 10, this);         
		ornament("FL", "townPathr", 5, 9, this);         
		ornament("FL", "townPathr", 5, 10, this);         
		ornament("FL", "townPathd", 1, 10, this);         
		ornament("FL", "townPathd", 2, 10, this);         
		ornament("FL", "townPathd", 4, 10, this);         
		ornament("FL", "townPathd", 5, 10, this);         
		
		for(i = 0;i < 11;i++){//barsad house
			foreground("HE", "roofu", 9 + i, 6, this);
		}
		for(i = 0;i < 11;i++){     
			foreground("HE", "roof", 9 + i, 6, this);
		}
		foreground("HE", "roofr", 19, 6, this);
		for(i = 0;i < 11;i++){
			foreground("HE", "roof", 9 + i, 7, this);
		}
		foreground("HE", "roofr", 19, 7, this);
		wall("HE", "wallc", 12, 8, this);
		wall("HE", "window", 13, 8, this);    
		wall("HE", "wallc", 14, 8, this);
		wall("HE", "window", 15, 8, this);    
		wall("HE", "wallc", 16, 8, this);
		wall("HE", "window", 17, 8, this);    
		wall("HE", "wallc", 18, 8, this);
		wall("HE", "wallr", 19, 8, this);
		wall("HE", "walll", 9, 10, this); 
		// Door into the inn room.
		door[1] = new door("HE", "dooru", 10, 10, "wayPostInn", 2, 12, 144, -288, this);    
		wall("HE", "wallr", 11, 10, this); 
		foreground("HE", "roofFront",  9, 10, this);    
		wall("FU", "innSign",  14, 11, this); 
		wall("FU", "itemSign",  13, 11, this);
		for(i = 0;i < 14;i++){
			ornament("FL", "grass", 11 + i, 19, this);
		}
		for(i = 0;i < 10;i++){
			ornament("FL", "grass", 15 + i, 18, this);
		}
		for(i = 0;i < 5;i++){
			ornament("FL", "grass", 20 + i, 17, this);
		}

		for(i = 0;i < 17;i++){
			ornament("FL", "grass", 23, i, this);
		}
		for(i = 0;i < 17;i++){
			ornament("FL", "grass", 24, i, this);
		}		


		for(i = 0;i < 17;i++){//item store path
			ornament("FL", "townPathl", 23, i, this);         
		}	
		ornament("FL", "townPathd", 22, 16, this);         
		ornament("FL", "townPathd", 21, 16, this);         
		ornament("FL", "townPathd", 20, 16, this);         
		ornament("FL", "townPathl", 20, 17, this);         
		ornament("FL", "townPathd", 19, 17, this);         
		ornament("FL", "townPathd", 18, 17, this);         
		ornament("FL", "townPathd", 17, 17, this);         
		ornament("FL", "townPathd", 16, 17, this);         
		ornament("FL", "townPathd", 15, 17, this);         
		ornament("FL", "townPathl", 15, 18, this);         
		ornament("FL", "townPathd", 14, 18, this);         
		ornament("FL", "townPathd", 13, 18, this);         
		ornament("FL", "townPathd", 12, 18, this);         
		ornament("FL", "townPathd", 11, 18, this);         
		ornament("FL", "townPathl", 11, 19, this);

		wall("FU", "bushFlowers", 2, 9, 1, 0, this);
		wall("FU", "bushFlowers", 4, 9, 1, 0, this);
		wall("FU", "bush", 21, 18, 1, 0, this);
		wall("FU", "bush", 16, 18, 1, 0, this);
		wall("FU", "bushFlowers", 24, 10, 1, 0, this);
		wall("FU", "bush", 24, 15, 1, 0, this);
		wall("FU", "bush", 24, 5, 1, 0, this);
        }
	if(overworld.room == "wayPostInn"){
				personArrayLength = 4;
				per[0] = new staticChar("clyde", 2, 8, 1, true, this);
				per[0].speech[0] = "Sorry, the Inn is not finished yet. Come back again later!";
				// These three characters are given a type string, which lets the player talk to
				// them from two tiles away across the counter.
				per[1] = new staticChar("merchant", 3, 2, 2, false, "Item", this);
				per[1].speech[0] = "Great deals here on beer!&$";
				per[2] = new staticChar("merchant", 8, 2, 2, false, "Weapons", this);
				per[2].speech[0] = "My motto: A sword for all!&$"; 
				per[3] = new staticChar("merchant", 14, 2, 2, false, "Inn", this);
				per[3].speech[0] = "Stay a night?  It's only 20GP";
		int i;
		// L-shaped floor: a 25-wide strip on rows 2-6 plus a 5-wide strip on rows 7-12.
		for(i = 0;i < 25;i++){
			for(int ii = 2;ii < 7;ii++){
				ornament("FL", "stone", i, ii, this);
			}
		}
		for(i = 0;i < 5;i++){
				for(int ii = 7;ii < 13;ii++){
				ornament("FL", "stone", i, ii, this);
			}
		}

		overworld.moveScreen = true;
		for(i = 0;i < 13;i++){     
			foreground("WA", "walll", -1, i - 1, this);
		}
		for(i = 0;i < 7;i++){     
			foreground("WA", "wallr", 25, i, this);
		}
		for(i = 0;i < 5;i++){     
			foreground("WA", "wallr", 5, i + 7, this);
		}
		foreground("WA", "walld", 0, 12, this);
		foreground("WA", "walld", 1, 12, this);
		foreground("WA", "walld", 3, 12, this);
		foreground("WA", "walld", 4, 12, this);
		foreground("WA", "doord", 2, 13, 0, 0, this);
		door[0] = new door("WA", "doord", 2, 14, "wayPost", 10, 10, -192, -288, this);
		for(i = 0;i < 25;i++){     
			wall("WA", "walluc", i, 0, this);
		}
		for(i = 0;i < 20;i++){     
			foreground("WA", "walld", i + 5, 7, this);
		}
		wall("WA", "wallul", 0, 0, this);
		wall("WA", "wallur", 25, 0, this);
		foreground("WA", "walldl", 0, 12, this);
		foreground("WA", "walldr", 5, 12, this);
		foreground("WA", "walldr", 25, 7, this);
		foreground("WA", "wallInvertdr", 5, 7, this);

		wall("FU", "bedA", 20, 3, 1, 0, this);
		wall("FU", "bedB", 20, 4, 1, 0, this);
		for(i = 0;i < 15;i++)     
			wall("WA", "storeDeskb", i, 3, this);
		wall("WA", "storeDeskrb", 15, 3, this);
		wall("WA", "storeDeskr", 15, 2, this);
		wall("WA", "storeDeskr", 15, 1, this);
		ornament("FL", "rugRed", 1, 11, this);
		ornament("FL", "rug", 18, 2, this);

	}
	// The overworld has grass tiles, no characters and two door tiles (4,5 and 5,5) that lead back
	// into the town at different offsets.
	if(overworld.room == "overworld"){
		if(currentMusic != "overworldMus"){
			stopMusic();
			currentMusic = "overworldMus";
			overworldMus.loop();
		}
		mainMenuItem[6].disabled = false;
		floorTexture = overGrassB;
		for(int i = 0;i < 25;i++){
			for(int ii = 0;ii < 20;ii++)
				ornament("overworld", "grass", i, ii, this);
		}
		personArrayLength = 0;
		floorPointArrayLength = 4;
		overworldBoundaryExit = false;
		ornament("overworld", "town1", 4, 5, this);
		door[0] = new door("WA", "town", 4, 5, "wayPost", 3, 18, 0, -150, this);
		ornament("overworld", "town2", 5, 5, this);
		door[1] = new door("WA", "town", 5, 5, "wayPost", 3, 18, 0, -480, this);
		

	}
	// Blocks until the floor texture has loaded, then loads the room tiles and character sprites
	// named during the build.
	MediaTracker tracker = new MediaTracker(this);
	tracker.addImage(floorTexture, 0);
        try{
	    tracker.waitForAll();                 
	}catch(InterruptedException e){
            return;
        }
	loadCacheRoomTiles();
	}
	
       /**
        * Each helper stores a new wall at the current write position; the final boolean marks
        * foreground pieces as true and floor ornaments as false.
        */
       public void foreground(String directory, String imageLocation, int x, int y, RPG_APP app){
	       foreground[curFore] = new wall(directory, imageLocation, x, y, 1, 1, app, true);
       }
       public void foreground(String directory, String imageLocation, int x, int y, int h, int w, RPG_APP app){
	       foreground[curFore] =  new wall(directory, imageLocation, x, y, h, w, app, true);
       }
       public void wall(String directory, String imageLocation, int x, int y, RPG_APP app){
	       wall[curWall] = new wall(directory, imageLocation, x, y, 1, 1, app);
       }
       public void wall(String directory, String imageLocation, int x, int y, int h, int w, RPG_APP app){
	       wall[curWall] = new wall(directory, imageLocation, x, y, h, w, app);
       }
       public void ornament(String directory, String imageLocation, int x, int y, RPG_APP app){
	       ornament[curOrna] = new wall(directory, imageLocation, x, y, 1, 1, app, false);
       }
      
      /**
       * Battle screen: command bubbles at the bottom, a background in the top 350 pixels, an
       * enemy, and the four party members facing left, stepped 10 pixels right and 50 pixels down
       * each. The images are requested through Toolkit and waited on every frame.
       */
      public void paintBattle(Graphics g){
	      po.paintBubble(g, 10, 350, 245, 120);
	      po.paintBubble(g, 260, 350, 370, 120);

              Image guard= Toolkit.getDefaultToolkit().getImage("picture/battle/guard.gif");                 
	      MediaTracker tracker = new MediaTracker(this);
	      tracker.addImage(guard,0);                                                      
              Image background= Toolkit.getDefaultToolkit().getImage("picture/battle/grass.gif");                 
	      tracker.addImage(background,1);                                                      
	      
	      
              try{
		            tracker.waitForAll();                 
		}catch(InterruptedException e){
                        return;
                }
		g.drawImage(background, 0, 0, 640, 350, this);    
		g.drawImage(guard, 100, 200, 100, 100, this);
		g.drawImage(playerImageCache[profile[0].imageCacheNumber][3][0], 420, 100, this);
		g.drawImage(playerImageCache[profile[1].imageCacheNumber][3][0], 430, 150, this);
		g.drawImage(playerImageCache[profile[2].imageCacheNumber][3][0], 440, 200, this);
		g.drawImage(playerImageCache[profile[3].imageCacheNumber][3][0], 450, 250, this);  
	  }  
      /**
       * Store screen frame: a title bubble and three empty bubbles for listings.
       */
      public void paintStoreMenu(Graphics g){
	  g.setFont(general);
	  po.paintBubble(g, 5, 30, 100, 50);
	  po.paintText("Item", 18, 65, g, lightBlue);
	  po.paintBubble(g, 5, 105, 620, 100);
	  po.paintBubble(g, 5, 215, 620, 100);
	  po.paintBubble(g, 5, 325, 620, 100);
      }
      /**
       * Draws the open menu. The prebuilt background is offset by orderX, then screen-specific
       * panels, text and pointers are drawn on top. Placeholder screens fill the background
       * themselves; the item screens draw the list, the info panel and the scroll arrows.
       */
      public void paintMenu(Graphics g){
	      if(currentMenu == "home" || currentMenu == "Status" || currentMenu == "order"  || currentMenu == "itemUseWho"){ 
		      // The home, Status, order and target screens show the 790-wide background shifted
		      // left by 150 and moved right by orderX: at orderX 200 it sits at x 50.
		      g.drawImage(buffPoG, 0 + orderX - 150, 0, this);
	      }
	      else if(currentMenu == "Item" || currentMenu == "itemUse" || currentMenu == "rareItemUse"){
		      g.drawImage(buffPoG, 0, 0, this);
	      }
	      else if(currentMenu  == "itemUseInfoLeft" || currentMenu == "itemUseInfo"){
		      g.drawImage(buffPoG,0 + orderX, 0, this);
	      }
	// Save, Equip, Relic, Config and Skill are fixed frames painted over a full dark fill.
	if(currentMenu == "Save"){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	  g.setFont(general);
	  po.paintBubble(g, 5, 30, 100, 50);
	  po.paintText("Save", 18, 65, g, lightBlue);
	  po.paintBubble(g, 5, 105, 620, 100);
	  po.paintBubble(g, 5, 215, 620, 100);
	  po.paintBubble(g, 5, 325, 620, 100);
	}
	if(currentMenu == "Equip"){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	  g.setFont(general);
	  po.paintBubble(g, 5, 20, 100, 50);
	  po.paintText("Equip", 23, 55, g, lightBlue);
	  po.paintBubble(g, 5, 75, 630, 150);
	  po.paintBubble(g, 5, 230, 300, 245);
	  po.paintBubble(g, 310, 230, 330, 245);
	}
	if(currentMenu == "Relic"){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	  g.setFont(general);
	  po.paintBubble(g, 5, 20, 100, 50);
	  po.paintText("Relic", 23, 55, g, lightBlue);
	  po.paintBubble(g, 5, 75, 630, 150);
	  po.paintBubble(g, 5, 230, 300, 245);
	  po.paintBubble(g, 310, 230, 330, 245);
	}
	if(currentMenu == "Config"){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	  g.setFont(general);
	  po.paintBubble(g, 5, 20, 110, 50);
	  po.paintText("Config", 28, 55, g, lightBlue);
	  po.paintBubble(g, 5, 75, 620, 400);
	}
	if(currentMenu == "Skill"){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	  g.setFont(general);
	  po.paintBubble(g, 5, 5, 100, 50);
	  po.paintText("Skill", 20, 40, g, lightBlue);
	  po.paintBubble(g, 5, 60, 160, 300);
	  po.paintText("Blitz", 23, 95, g, Color.gray);
	  po.paintText("Lore", 23, 130, g, Color.gray);
	  po.paintText("Magic", 23, 165, g, Color.gray);
	  po.paintText("SwdTech", 23, 200, g, Color.gray);
	}

	if(currentMenu != "Item" && currentMenu != "itemUse" && currentMenu != "itemUseInfo" && currentMenu != "rareItemUse" && currentMenu != "itemUseInfoLeft" ){
	    // Detail page for the profile held in tempProfile: portrait, name, class, battle commands,
	    // level, HP/MP and attribute values.
	    if(currentMenu == "status2" && tempProfile != null){
		g.setColor(darkBrown);
		g.fillRect(0, 0, 640, 480);
	        po.paintBubble(g, 5, 25, 110, 60);
		g.setFont(general);
		po.paintText("Status", 15, 65, g, lightBlue);
	        po.paintBubble(g, 5, 90, 620, 380);
	        g.drawImage(portraitCache[tempProfile.imageCacheNumber], 40, 135, 150, 135, this);
		po.paintText(tempProfile.name, 20, 130, g, Color.white);
		po.paintText(tempProfile.jobClass, 200, 130, g, lightBlue);
		g.setFont(small);
	        po.paintBubble(g, 250, 230, 100, 100);
		po.paintText("Fight", 270, 255, g, Color.white);
		po.paintText("Magic", 270, 275, g, Color.white);
		po.paintText(tempProfile.skill, 270, 295, g, Color.white);
		po.paintText("Item", 270, 315, g, Color.white);

		po.paintText("LV  " + tempProfile.level, 250, 180, g, Color.white);
		po.paintText("HP  " + tempProfile.currentHP + "/" + tempProfile.HP, 250, 200, g, Color.white);
		po.paintText("MP  " + tempProfile.currentMP + "/" + tempProfile.MP, 250, 220, g, Color.white);
		
		po.paintText("Next Level: " + 4578902, 20, 280, g, Color.white);
		po.paintText("Experience: " + 200, 20, 300, g, Color.white);
		
		g.setFont(small);
		po.paintText("Power" + tempProfile.physicalPower, 30, 370, g, Color.white);
		po.paintText("Speed" + tempProfile.speed, 30, 390, g, Color.white);
		po.paintText("Stamina" + tempProfile.stamina, 30, 410, g, Color.white);
		po.paintText("MPower" + tempProfile.magicPower, 30, 430, g, Color.white);		

		po.paintText("Defence" + tempProfile.physicalDefence, 300, 350, g, Color.white);
		po.paintText("Block" + tempProfile.physicalBlock, 300, 370, g, Color.white);
		po.paintText("Evade" + tempProfile.evade, 300, 390, g, Color.white);
		po.paintText("Magic Def" + tempProfile.magicDefence, 300, 410, g, Color.white);
		po.paintText("MBlock" + tempProfile.magicBlock, 300, 430, g, Color.white);
	    }//tempprofile != null
		else if(currentMenu != "itemUseInfoLeft" && currentMenu != "Save" && currentMenu != "Equip" && currentMenu != "Relic" && currentMenu != "Config" && currentMenu != "Skill" && currentMenu != "Item" && buffPoGRendered){
		for(int ii = 0;ii < 4;ii++){
			if(profile[ii] != null){
				g.drawImage(portraitCache[profile[ii].imageCacheNumber], 60 + orderX + profile[ii].forward, 50 + ii * 100, 100, 90, this);
				g.setFont(general);
				po.paintText(profile[ii].name, 150 + orderX, 70 + ii * 100, g, Color.white);
				g.setFont(small);
				po.paintText("LV  " + profile[ii].level, 190 + orderX, 95 + ii * 100, g, Color.white);
				po.paintText("HP  " + profile[ii].currentHP + "/" + profile[ii].HP, 190 + orderX, 115 + ii * 100, g, Color.white);
				po.paintText("MP  " + profile[ii].currentMP + "/" + profile[ii].MP, 190 + orderX, 135 + ii * 100, g, Color.white);
		}
		}
		if((currentMenu == "home"  || currentMenu == "Status") && orderX == 0 /*this is so he doesn't paint during oper/exit home*/){
		g.setFont(general);
		if(currentMenu == "home")
			g.drawImage(pointerB, mainMenuItem[currentMenuItem].x - 40 + orderX - 150, mainMenuItem[currentMenuItem].y - 20, this);
		else if(currentMenu == "Status"){
			if(pointerBlink)
			g.drawImage(pointerB, mainMenuItem[3].x - 40 - 150, mainMenuItem[4].y - 25, this);
			g.drawImage(pointerB, orderMenuItem[0].x - 40, orderMenuItem[currentMenuItem].y - 25, this);
		}
		else if(currentMenu == "Equip" && pointerBlink)
			g.drawImage(pointerB, mainMenuItem[3].x - 40, mainMenuItem[3].y - 25, this);
		g.setFont(small);
		// Gold, play time and steps line up with the labels baked into the main background.
		po.paintText(GP + "" , 505 + orderX, 363, g, Color.white);
		po.paintText(hours + " :  " + minutes + " :  " + seconds, 500 + orderX, 424, g, Color.white);
		po.paintText("" + steps, 500 + orderX, 464, g, Color.white);
		}
		}
	    }else{
	    // The first two dialogue lines carry the description of the item under the cursor.
	    if((currentMenu == "itemUse" && item[currentMenuItem] != null) || currentMenu == "rareItemUse"){
		    	g.setFont(general); 
			po.paintText(bufferText[0].toString(),30, 140, g,  Color.white);
			po.paintText(bufferText[1].toString(),30, 170, g,  Color.white);
	    }
	    if(currentMenu == "itemUseInfo"  || currentMenu == "itemUseInfoLeft"){
		// The stat panel starts at -190 + orderX, so it is fully off screen at orderX 0 and at x
		// 10 once orderX reaches 200.
		po.paintBubble(g, -190 + orderX, 25, 190, 445);	
		g.setFont(small);
		po.paintText("Vigor", -180 + orderX, 200, g, lightBlue);
		po.paintText("Speed", -180 + orderX, 225, g, lightBlue);
		po.paintText("Stamina", -180 + orderX, 250, g, lightBlue);
		po.paintText("MPower", -180 + orderX, 275, g, lightBlue);
		po.paintText("Bat Power", -180 + orderX, 300, g, lightBlue);
		po.paintText("Defense", -180 + orderX, 325, g, lightBlue);
		po.paintText("Evade", -180 + orderX, 350, g, lightBlue);
		po.paintText("MDefense", -180 + orderX, 375, g, lightBlue);
		po.paintText("MBlock", -180 + orderX, 400, g, lightBlue);
		for(int i = 0;i < 9;i++){
		po.paintText("...", -65 + orderX, 200 + 25*i, g, lightBlue); 
		}
		for(int i = 0;i < 9;i++){
		po.paintText("0", -25 + orderX, 200 + 25*i, g, Color.white);
		} 	
		g.setFont(general);
		po.paintText("Attack", 60 + orderX, 246, g, lightBlue);
		item[previousMenuItem].paintIcon(g, 45 + orderX, 340, this);
		po.paintText(item[previousMenuItem].itemClass + " can be used by", 60 + orderX, 355, g, lightBlue); 
		if(pointerBlink && currentMenu == "itemUseInfo")
		po.paintText("<", 20 + orderX, 345, g, Color.white);
		else if(pointerBlink && currentMenu == "itemUseInfoLeft")
		po.paintText(">", 400 + orderX, 345, g, Color.white);
		// Chooses who can equip from letters near the end of the name: "Gold Vest" (length 9) has
		// 'V' at index 5 and "Gold Helmet" has 'H' at index 11 - 6 = 5. Names must have at least
		// six characters unless an earlier test matches.
		if(item[previousMenuItem].name.charAt(item[previousMenuItem].name.length() - 4) == 'V')
			po.paintText("Locke", 60 + orderX, 400, g, Color.white); 
		else if(item[previousMenuItem].name.charAt(item[previousMenuItem].name.length() - 4) == 'M')
			po.paintText("Bannon", 60 + orderX, 400, g, Color.white); 
		else if(item[previousMenuItem].name.charAt(item[previousMenuItem].name.length() - 6) == 'H')
			po.paintText("Bannon", 60 + orderX, 400, g, Color.white); 
		else if(item[previousMenuItem].name == "Brush")
			po.paintText("Relm", 60 + orderX, 400, g, Color.white); 
		else if(item[previousMenuItem].itemClass == "Sword")
			po.paintText("Locke", 60 + orderX, 400, g, Color.white); 
		else if(item[previousMenuItem].itemClass == "Dagger"){
			po.paintText("Locke", 60 + orderX, 400, g, Color.white); 
			po.paintText("Relm", 60 + orderX + 60, 400, g, Color.white); 
			po.paintText("Bannon", 60 + orderX + 140, 400, g, Color.white); 
			po.paintText("General Leo", 60 + orderX + 190, 400, g, Color.white); 
		}
	    }
	    // Blinks between a plain arrow and a direction arrow: down only at row 0, up only at row
	    // 99, both ways otherwise.
	    if(currentMenu == "itemUse"){
		    if(!pointerBlink)
			    pointerBlink = true;
		    else
			    pointerBlink = false;
		if(!pointerBlink)
			g.drawImage(arrowB, 590, 225 + 2 * currentMenuItem, this);
		else if(pointerBlink){
			if(currentMenuItem == 0)
				g.drawImage(arrowDownB, 590, 225 + 2 * currentMenuItem, this);
			else if(currentMenuItem == 99)
				g.drawImage(arrowUpB, 590, 225 + 2 * currentMenuItem, this);
			else
				g.drawImage(arrowBothB, 590, 225 + 2 * currentMenuItem, this);

		}
	    }
		if(currentMenu != "itemUseInfo" && currentMenu != "itemUseInfoLeft"){
		g.setFont(general); 

		// A row shows only when 245 + i*30 + itemScrolly lies strictly between 220 and 470; at
		// scroll 0 that is rows 0-7 (y 245 to 455).
		if(rareMenu != true)
		for(int i = 0;i < 100;i++){
			if(item[i] != null){
				if(245 + i * 30 + itemScrolly > 220 && 245 + i *30 + itemScrolly < 470)
					item[i].paint(g, po, 50, 245 + i * 30 + itemScrolly, this);
			}
		}
		}
	if(currentMenu == "rareItemUse"){
		g.drawImage(pointerB, menuItemRareItem[currentMenuItem].x - 40, menuItemRareItem[currentMenuItem].y - 20, this);
	}
	if(rareMenu){
		g.setFont(general);
		for(int i = 0;i < 10;i++){
			if(menuItemRareItem[i] != null)
			menuItemRareItem[i].paintMenuItem(g, po, this);
		}

	}
		// Two 5-pixel stripes near the bottom of the screen, moving with the panel slide.
		Graphics2D g2=(Graphics2D)g;	
		g2.setPaint(po.menuBlue);
		g2.fill(new Rectangle2D.Double(20 + orderX, 460, 595, 5));
		g2.setPaint(po.menuWhite);
		g2.fill(new Rectangle2D.Double(20 + orderX, 465, 595, 5));
	    if(currentMenu == "Item"){
		g.drawImage(pointerB, itemMenuItem[currentMenuItem].x - 40, itemMenuItem[currentMenuItem].y - 20, this);
	    }
	    // The held item's pointer blinks at x 20 while the cursor pointer stays at x 15, each
	    // following the list's scroll offset.
	    if(currentMenu == "itemUse"){
		g.setFont(general);
		if(pointerBlink && tempItemB == true && 220 + previousMenuItem * 30 + itemScrolly < 450 && 220 + previousMenuItem * 30 + itemScrolly > 190){
			g.drawImage(pointerB, 20, 220 + previousMenuItem * 30 + itemScrolly, this);
		}
		g.drawImage(pointerB, 15, 225 + currentMenuItem * 30 + itemScrolly, this);
	    }
		    
	    }
	      // The item bubble slides in with orderX (x 60 at orderX 200) and shows the name and
	      // remaining quantity of the picked item.
	      if(currentMenu == "itemUseWho"){
		po.paintBubble(g, orderX - 140, 25, 155, 120);
		po.paintText(item[previousMenuItem].name, 35 + orderX - 150, 65, g, Color.white);  
		po.paintText("Remaining: " + item[previousMenuItem].quantity, 35 + orderX - 150, 95, g, Color.white);
		g.drawImage(pointerB, orderMenuItem[currentMenuItem].x - 40 + orderX, orderMenuItem[currentMenuItem].y - 20, this);
	      }
	      g.setFont(general);
      if(currentMenu == "status"){ 
	      for(int ii = 0;ii < mainMenuItemArrayLength;ii++){
		mainMenuItem[ii].paintMenuItem(g, po, this);
	      }
      }
	// The blink toggle here covers every screen except status2 and itemUse, which keeps its own
	// toggle above; the held profile blinks at its old slot.
	if(currentMenu != "status2" && currentMenu != "itemUse"){
	    if(!pointerBlink)
		pointerBlink = true;
	    else
		pointerBlink = false;
	    if(tempProfile != null && pointerBlink){
		g.drawImage(pointerB, menuItem[previousMenuItem].x - 40 + orderX, menuItem[previousMenuItem].y - 25, this);
	    }
	    if(currentMenu == "order"){
		g.drawImage(pointerB, orderMenuItem[currentMenuItem].x - 40 + orderX, orderMenuItem[currentMenuItem].y - 20, this);
	    }
	}
    }
    /**
     * Stops the four looping music tracks; sound effects are left alone.
     */
    public void stopMusic(){
	    opening.stop();
	    overworldMus.stop();
	    generalBattleMus.stop();
       	startRoom.stop();
    }
    /**
     * Adds to an existing slot whose name is the same String reference; otherwise fills the first
     * empty slot. If all 100 slots are full the item is silently dropped.
     */
    public void addItem(String name, String itemClass, int acquiredQuantity){
	    for(int i = 0;i < 100;i++)
		    if(item[i] != null && item[i].name == name){
			    item[i].quantity = item[i].quantity + acquiredQuantity;
			    return;
		    }
	    for(int i = 0;i < 100;i++){
		    if(item[i] == null){
			    item[i] = new item(name, itemClass, acquiredQuantity, this);
			    return;
		    }
	    }
    }
   /**
    * Builds the main menu background at 790 by 480 so it can slide. Bubble positions include the
    * orderX value at build time, and buffPoGRendered is false while drawing so the renderer shows
    * the loading screen meanwhile.
    */
   public void createMainBG(){
	  buffPoGRendered = false;
	buffPoG = gc.createCompatibleImage(790, 480);
	   Graphics poG = buffPoG.createGraphics();
	  poG.setColor(darkBrown);
	  poG.fillRect(0, 0, 790, 480);
	po.paintBubble(poG, 5 + orderX + 150, 25, 560, 440);
	po.paintBubble(poG, 468 + orderX + 150, 25, 165, 290);
	po.paintBubble(poG, 468 + orderX + 150, 317, 165, 58);
	po.paintBubble(poG, 438 + orderX + 150, 377, 195, 98);
	po.paintBubble(poG, 10 + orderX - 150 + 150, 25, 135, 60);
	poG.setFont(general);
	for(int i = 0;i < mainMenuItemArrayLength;i++){
		mainMenuItem[i].paintMenuItem(poG, po, this);
	}
	po.paintText("Order", 35 + orderX - 150 + 150, 65, poG, lightBlue);
	poG.setFont(small);
	po.paintText("GP", 485 + orderX + 150, 343, poG, lightBlue);
	po.paintText("Time", 455 + orderX + 150, 404, poG, lightBlue);
	po.paintText("Steps", 455 + orderX + 150, 444, poG, lightBlue);	
   	poG.dispose();
	buffPoGRendered = true;
   }

   /**
    * Item screen background at screen size: title, command bar with Use/Sort/Rare, description box
    * and list box.
    */
   public void createItemBG(){
	   buffPoGRendered = false;
	   buffPoG = gc.createCompatibleImage(640, 480);
          Graphics poG = buffPoG.createGraphics();     
	  poG.setColor(darkBrown);
	  poG.fillRect(0, 0, 640, 480);
	  po.paintBubble(poG, 110, 25, 515, 60);
	  po.paintBubble(poG, 5, 25, 100, 60);
	  poG.setFont(general);
	  po.paintText("Item", 20, 65, poG, lightBlue);
	  po.paintBubble(poG, 5, 90, 620, 115);
	  po.paintBubble(poG, 5, 210, 620, 260);
	  for(int i = 0;i < itemMenuItemArrayLength;i++){
		  itemMenuItem[i].paintMenuItem(poG, po, this);
	  }
	  poG.dispose();
	  buffPoGRendered = true;
   }//end of createItemBG
   /**
    * Plain dark background used whenever the menu closes.
    */
   public void createClearedBG(){
	   buffPoGRendered = false;
	   buffPoG = gc.createCompatibleImage(640, 480);
          Graphics poG = buffPoG.createGraphics();     
	  poG.setColor(darkBrown);
	  poG.fillRect(0, 0, 640, 480);
	  poG.dispose();
	  buffPoGRendered = true;
   }
   /**
    * Loads the four party members' walking frames and portraits, waits for all of them, then
    * converts each one into the caches. Every slot is converted, so each of the four names must be
    * set first.
    */
   public void loadPlayerTiles(){
      MediaTracker tracker = new MediaTracker(this);
      Image portrait[] = new Image[4];
      Image playerImage[][][] = new Image[4][4][3];
      for(int i = 0;i < 4;i++){
	   if(playerImageCacheName[i] != null){
	      for(int ii = 0;ii < 3;ii++){
	         playerImage[i][0][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + playerImageCacheName[i] + "/back" + ii + ".gif");                 
        	 playerImage[i][1][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + playerImageCacheName[i] + "/right" + ii + ".gif");
        	 playerImage[i][2][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + playerImageCacheName[i] + "/forward" + ii + ".gif");
         	playerImage[i][3][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + playerImageCacheName[i] + "/left" + ii + ".gif");
         	// Tracker IDs only group images; waitForAll waits for every added image whatever its
         	// ID, so overlapping IDs do not matter here.
         	tracker.addImage(playerImage[i][0][ii], i * 13 + ii * 3);
         	tracker.addImage(playerImage[i][1][ii], i * 13 + 1 +  ii * 3);
      	    tracker.addImage(playerImage[i][2][ii], i * 13 + 2 + ii * 3);
	    tracker.addImage(playerImage[i][3][ii], i * 13 + 3 + ii * 3);
	   }
	   }
	      portrait[i] = Toolkit.getDefaultToolkit().getImage("picture/character/" + playerImageCacheName[i] + "/portrait.gif");                 
 	   tracker.addImage(portrait[i], i * 13 + 13);
      }      
              try{
	            tracker.waitForAll();                 
	      }catch(InterruptedException e){
                        return;
                }
	
      for(int i = 0;i < 4;i++){
	   for(int ii = 0;ii < 4;ii++){
	   	for(int iii = 0;iii < 3;iii++){
		      playerImageCache[i][ii][iii] = toBufferedImage(playerImage[i][ii][iii]);
	   	}
	   }
	   portraitCache[i] = toBufferedImage(portrait[i]);
      }
      playerImage = null;
      portrait = null;
      tracker = null;
   }
  /**
   * Loads up to 20 room tiles and 10 characters' sprites named during the room build, waits on
   * each tracker, fetches gc, converts the images into the caches and clears the name arrays so
   * the next room starts with empty lists.
   */
  public void loadCacheRoomTiles(){
      MediaTracker tracker= new MediaTracker(this);
      MediaTracker characterMedia = new MediaTracker(this);
      Image image[] = new Image[20];
      for(int i = 0;i < 20;i++){
	   if(imageCacheName != null){
               image[i] = Toolkit.getDefaultToolkit().getImage("picture/" + imageCacheDirectory[i] + "/" + imageCacheName[i] + ".gif");
               tracker.addImage(image[i], i);
	   }
      }            
              try{
	            tracker.waitForAll();                 
	      }catch(InterruptedException e){
                        return;
                }
      	Image characterImage[][][] = new Image[10][4][3];

      	for(int i = 0;i < 10;i++){
	   if(characterImageCacheName != null){
	      for(int ii = 0;ii < 3;ii++){
	         characterImage[i][0][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + characterImageCacheName[i] + "/back" + ii + ".gif");                 
        	 characterImage[i][1][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + characterImageCacheName[i] + "/right" + ii + ".gif");
        	 characterImage[i][2][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + characterImageCacheName[i] + "/forward" + ii + ".gif");
         	characterImage[i][3][ii] = Toolkit.getDefaultToolkit().getImage("picture/character/" + characterImageCacheName[i] + "/left" + ii + ".gif");
         	// Character sprite IDs follow i*12 + direction + frame*4; they are used only for
         	// grouping.
         	characterMedia.addImage(characterImage[i][0][ii], i * 12 + ii * 4);
         	characterMedia.addImage(characterImage[i][1][ii], i * 12 + 1 +  ii * 4);
      	    characterMedia.addImage(characterImage[i][2][ii], i * 12 + 2 + ii * 4);
	    characterMedia.addImage(characterImage[i][3][ii], i * 12 + 3 + ii * 4);
	   }
	   }
      	}
              try{
	            characterMedia.waitForAll();                 
	      }catch(InterruptedException e){
                        return;
                }


	      GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
	      GraphicsDevice device = env.getDefaultScreenDevice();	
	      // gc is assigned here, and every later toBufferedImage or create*BG call depends on it.
	      gc = device.getDefaultConfiguration();
      for(int i = 0;i < 20;i++){
	   if(imageCacheName != null)
              imageCache[i] = toBufferedImage(image[i]);
      }
      for(int i = 0;i < 10;i++){
	   for(int ii = 0;ii < 4;ii++){
	   	for(int iii = 0;iii < 3;iii++){
		   // Only slots that received an image are converted, so characters not used in this room
		   // keep their old cache entries.
		   if(imageCacheName != null && characterImage[i][ii][iii] != null){
		        characterImageCache[i][ii][iii] = toBufferedImage(characterImage[i][ii][iii]);
		   }
	   
	   }
	   }
      }

      for(int i = 0;i < 20;i++){
	   imageCacheName[i] = null;
	   imageCacheDirectory[i] = null;
      }      
      image = null;
      for(int i = 0;i < 10;i++){
	   characterImageCacheName[i] = null;
      }      
      characterImage = null;
      tracker = null;
      characterMedia = null;
   }
	/**
	 * Render thread: repeatedly draws a frame into the buffer strategy and shows it; start creates
	 * the thread only once.
	 */
	class graphicsThread implements Runnable{ 
		private Thread thread = null;
		public void start(){
			if(thread == null){
				thread = new Thread(this);
				thread.start();
			} 
		} 
		public void run(){
			boolean error = false;
			Thread.currentThread().setPriority(Thread.NORM_PRIORITY);  
			while(Gcontinue){ 
			    try {
					Graphics g = bufferStrategy.getDrawGraphics();
			       // Renders when no room change or startup is pending and either the menu is
			       // closed or its background is ready; otherwise it draws "Loading...".
			       if((buffPoGRendered && menu || !menu) && !overworld.changeRoom && !startingUp){    
				          
				render(g);
			    	fps++; 
		    			// After a second has passed, publishes the frame count and advances time
		    			// by exactly 1000 so the windows do not drift.
		    			if(System.currentTimeMillis() - time > 1000){
						constantFps = fps;
			    			fps = 0;
			    			time += 1000;
			    		}
			        g.setColor(Color.white);
		   		g.setFont(small);
		    	    	g.drawString("Framerate: " + constantFps, 100, 50);
			       }
			else{
			  g.setColor(Color.black);
			  g.fillRect(0, 0, 640, 480);
			  g.setColor(Color.white);
				g.setFont(general);
			  g.drawString("Loading...", 250, 200);
			}
		   	g.dispose();
			}catch(NullPointerException e){
				error = true;
			}catch(ArrayIndexOutOfBoundsException e){
			}
			   if(!error)
				   bufferStrategy.show();
			   else
				   error = false;
			}
			
			} 
		} 
		/**
		 * Copies a loaded image into a compatible image with bitmask transparency so GIF
		 * transparent pixels stay clear. getWidth returns -1 while the size is unknown, so callers
		 * wait on a MediaTracker first.
		 */
		BufferedImage toBufferedImage(Image image){
   			BufferedImage bufferedImage = gc.createCompatibleImage(Math.abs(image.getWidth(this)), Math.abs(image.getHeight(this)), Transparency.BITMASK);
   			Graphics g = bufferedImage.createGraphics();
   			g.drawImage(image, 0, 0, null);
   			g.dispose();
   			return bufferedImage;
		}
		/**
		 * Enters battle: play pauses, and the battle track starts unless it is already the current
		 * track.
		 */
		public void battle(){
			battle = true;
			pause = true;
	       		if(currentMusic != "generalBattle"){
				currentMusic = "generalBattle";
				stopMusic();
				generalBattleMus.loop();
	       		}
		}
    /**
     * Tries the preferred 640x480 modes in order (32, 16, then 8 bit) and returns the first whose
     * size and depth the device offers, ignoring refresh rate; returns null if none match.
     */
    private static DisplayMode getBestDisplayMode(GraphicsDevice device) {
        for (int x = 0; x < BEST_DISPLAY_MODES.length; x++) {
            DisplayMode[] modes = device.getDisplayModes();
            for (int i = 0; i < modes.length; i++) {
                if (modes[i].getWidth() == BEST_DISPLAY_MODES[x].getWidth()
                    && modes[i].getHeight() == BEST_DISPLAY_MODES[x].getHeight()
                    && modes[i].getBitDepth() == BEST_DISPLAY_MODES[x].getBitDepth()
                    ) {
                    return BEST_DISPLAY_MODES[x];
                }
            }
        }
        return null;
    }
     /**
      * Leaves the display mode unchanged when no preferred mode is available.
      */
     public static void chooseBestDisplayMode(GraphicsDevice device) {
        DisplayMode best = getBestDisplayMode(device);
        if (best != null) {
            device.setDisplayMode(best);
        }
    }
    /**
     * Converts floor corners to tile bounds by integer division by 48 (960/48 = 20). Only the Y
     * bounds are reset first; the X bounds keep their previous values and can only widen.
     */
    public void calcMinMax(){
	MaxY = 0;
	MinY = 0;
	for(int i = 0;i < floorPointArrayLength;i++){
		if(Math.round(floorX[i] / 48) > MaxX)
			MaxX = Math.round(floorX[i] / 48);
		if(Math.round(floorX[i] / 48) < MinX)
			MinX = Math.round(floorX[i] / 48);
		if(Math.round(floorY[i] / 48) > MaxY)
			MaxY = Math.round(floorY[i] / 48);
		if(Math.round(floorY[i] / 48) < MinY)
			MinY = Math.round(floorY[i] / 48);
	}//floor construct
    }
}//end of main class




//END OF CLASS
