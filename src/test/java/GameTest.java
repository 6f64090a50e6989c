import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

//Starts the game on the default screen device, as RPG_APP.main does, and drives it through its own key listener.
abstract class GameTest {
	RPG_APP app;

	@BeforeEach
	void startGame(){
		app = new RPG_APP(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
		// Tests send keys only after the opening room has loaded and po.fazer is back to 0; keys
		// sent earlier could land mid-load.
		waitFor(() -> !app.overworld.changeRoom && app.po.fazer == 0);
	}

	@AfterEach
	void stopGame(){
		// Each test builds its own RPG_APP, so this one's flag, music and window are shut down
		// before the next starts.
		app.Gcontinue = false;
		app.stopMusic();
		app.dispose();
	}

	//Polls the game's state until the condition holds; fails only if it never does.
	void waitFor(BooleanSupplier condition){
		// A 30-second ceiling. The failure message carries room, position, moving and changeRoom
		// to show where the game stopped.
		long giveUp = System.currentTimeMillis() + 30000;
		while(!condition.getAsBoolean()){
			assertTrue(System.currentTimeMillis() < giveUp, "the game never reached the expected state " + app.overworld.room + " " + app.player.cordx + "," + app.player.cordy + " " + app.player.moving + " " + app.overworld.changeRoom);
			pause(10);
		}
	}

	static void pause(long millis){
		try{
			Thread.sleep(millis);
		}catch(InterruptedException e){
			// Catching the exception clears the interrupt flag, so it is set again here.
			Thread.currentThread().interrupt();
		}
	}

	void press(int keyCode){
		// Calls the listener directly with a synthetic event (time and modifiers 0), so the window
		// never needs keyboard focus.
		app.keyPressed(new KeyEvent(app, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	void release(int keyCode){
		app.keyReleased(new KeyEvent(app, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Tests assert right after a tap, so the game has to act on these keys inside the listener
	 * calls, not on a later frame.
	 */
	void tap(int keyCode){
		press(keyCode);
		release(keyCode);
	}

	//Holds an arrow key until the player has started one step, then lets it go and waits for the step to end.
	void step(int keyCode){
		int x = app.player.cordx, y = app.player.cordy;
		press(keyCode);
		// A changed coordinate shows the game has read the key. Releasing then stops a second step
		// from starting.
		waitFor(() -> app.player.cordx != x || app.player.cordy != y);
		release(keyCode);
		waitFor(() -> !app.player.moving);
	}

	//Holds an arrow key long enough for the game to read it, and expects the player to turn without moving.
	void blocked(int keyCode, int direction){
		int x = app.player.cordx, y = app.player.cordy;
		press(keyCode);
		// direction is the facing expected afterwards: 0 for up and 3 for left in these tests. 200
		// ms gives a step time to begin if one could.
		waitFor(() -> app.player.direction == direction);
		pause(200);
		release(keyCode);
		assertTrue(app.player.cordx == x && app.player.cordy == y && !app.player.moving, "the player walked through " + app.player.cordx + "," + app.player.cordy + " " + app.player.moving + " from " + x + "," + y);
	}

	void place(int x, int y, int screenx, int screeny){
		// Tile and screen offset are set together and then applied. Callers pass offsets that
		// match the room's scroll at that tile.
		app.player.setMoveCharacter(x, y, screenx, screeny);
		app.player.moveCharacter(app);
	}

	//Waits until the room has loaded with the player at (x,y) and the screen has faded back in.
	void waitForRoom(String room, int x, int y){
		waitFor(() -> app.overworld.room == room && !app.overworld.changeRoom && app.player.cordx == x && app.player.cordy == y && !app.player.moving && app.po.fazer == 0);
	}

	//Walks through the inn's door in Way Point.
	void enterInn(){
		// (10,11) is below the inn door. One step up lands at (2,11) inside.
		place(10, 11, -192, -288);
		step(KeyEvent.VK_UP);
		waitForRoom("wayPostInn", 2, 11);
	}

	String text(){
		// toString on the first element makes the rest join as String concatenation.
		return app.bufferText[0].toString() + app.bufferText[1] + app.bufferText[2] + app.bufferText[3];
	}

	//Types the whole of what the person says, or the first page of it.
	void waitForWords(){
		// Typing has caught up with stopChar, and either the page is full at bufferTextNumber 3 or
		// nothing more follows.
		waitFor(() -> app.overworld.presentChar == app.overworld.stopChar && (app.overworld.bufferTextNumber == 3 || !app.overworld.continueTalking));
	}
}
