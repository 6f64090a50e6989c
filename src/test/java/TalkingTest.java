/*
 * Checks talking through key taps. Space starts a talk only when the player faces a person beside
 * them or across the inn's desk, and each further Space shows the next page or ends the talk.
 * waitForWords holds until a page is fully typed, so text is compared complete.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class TalkingTest extends GameTest {
	@Test
	void spaceFacingAPersonTypesTheirWordsPageByPageAndHoldsThePlayerStill(){
		place(9, 11, -144, -288);//beside the merchant at (8,11), facing up
		tap(KeyEvent.VK_SPACE);
		// At (9,11) facing up, the player is not facing the merchant to the left, so nothing
		// starts.
		assertFalse(app.overworld.talk);
		blocked(KeyEvent.VK_LEFT, 3);
		tap(KeyEvent.VK_SPACE);
		assertTrue(app.overworld.talk && app.pause);
		waitForWords();
		assertEquals("Welcome to the merchant town of Way Point!", text());
		// While talking, an arrow key neither moves nor turns the player, who keeps facing left
		// (3).
		blocked(KeyEvent.VK_UP, 3);
		tap(KeyEvent.VK_SPACE);
		waitFor(() -> app.overworld.presentChar == app.per[2].speech[0].length());
		waitForWords();
		assertEquals("We are the the halfway stop of Miranda and Chimera.", text());
		tap(KeyEvent.VK_SPACE);
		assertTrue(!app.overworld.talk && !app.pause && text().isEmpty());
		step(KeyEvent.VK_DOWN);
		place(8, 14, -96, -336);
		step(KeyEvent.VK_UP);//two tiles below the merchant, who sells nothing
		tap(KeyEvent.VK_SPACE);
		// Two tiles away in town nothing starts; at that distance only the inn's desk allows
		// talking.
		assertFalse(app.overworld.talk);
		enterInn();
		place(14, 4, -384, 48);//two tiles below the Inn merchant, across the desk
		tap(KeyEvent.VK_SPACE);
		assertTrue(app.overworld.talk);
		waitForWords();
		assertEquals("Stay a night?  It's only 20GP", text());
	}

	@Test
	void cancelClosesTheStoreScreenThatAMerchantOpens(){
		enterInn();
		place(3, 4, 0, 48);//two tiles below the Item merchant, facing up
		tap(KeyEvent.VK_SPACE);
		waitForWords();
		assertEquals("Great deals here on beer!", text());
		tap(KeyEvent.VK_SPACE);
		// After the last page, Space opens the store and ends the talk. Control then closes it and
		// clears the pause and the text.
		waitFor(() -> app.storeMenu);
		assertTrue(app.pause && !app.overworld.talk);
		tap(KeyEvent.VK_CONTROL);
		assertTrue(!app.storeMenu && !app.pause && text().isEmpty());
		step(KeyEvent.VK_DOWN);
		place(14, 5, -384, 48);
		step(KeyEvent.VK_UP);
		tap(KeyEvent.VK_SPACE);
		waitForWords();
		assertEquals("Stay a night?  It's only 20GP", text());
	}
}
