/*
 * Checks the starting room and tile, (3,15) in wayPost, and that one Down step takes cordy to 16
 * while cordx stays at 3.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
	@Test
	void theGameOpensInWayPointAndAnArrowKeyMovesThePlayerOneTile(){
		assertEquals("wayPost", app.overworld.room);
		assertEquals(3, app.player.cordx);
		assertEquals(15, app.player.cordy);
		step(KeyEvent.VK_DOWN);
		assertEquals(3, app.player.cordx);
		assertEquals(16, app.player.cordy);
	}
}
