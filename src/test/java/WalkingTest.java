/*
 * Moves the player with held arrow keys to check steps, blocking, room changes and random battles.
 * place puts the player on a tile with a matching screen offset. waitForRoom holds each test until
 * the new room has faded in with the player at the expected tile.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class WalkingTest extends GameTest {
	@Test
	void anArrowKeyWalksOneTileAndCountsAStepButAWallAPersonOrAForegroundPieceBlocksIt(){
		int steps = app.steps;
		step(KeyEvent.VK_RIGHT);
		assertEquals(4, app.player.cordx);
		assertEquals(15, app.player.cordy);
		// One finished step adds exactly one to the game's step count.
		assertEquals(steps + 1, app.steps);
		place(2, 8, 0, 0);
		blocked(KeyEvent.VK_UP, 0);//the first house's wall at (2,7)
		place(6, 5, 0, 0);
		blocked(KeyEvent.VK_LEFT, 3);//its roof, drawn in the foreground, at (5,5)
		place(8, 12, -96, -336);
		blocked(KeyEvent.VK_UP, 0);//the merchant at (8,11)
	}

	@Test
	void doorsLeadIntoTheFirstHouseAndTheInnAndBackOut(){
		place(3, 8, 0, 0);
		step(KeyEvent.VK_UP);
		waitForRoom("wayPostStartRoom", 6, 8);
		step(KeyEvent.VK_DOWN);
		step(KeyEvent.VK_DOWN);
		waitForRoom("wayPost", 3, 8);
		enterInn();
	}

	@Test
	void walkingPastTheBottomOfTownLeadsToTheOverworldAndTheTownLeadsBack(){
		place(3, 20, 0, -720);
		step(KeyEvent.VK_DOWN);
		waitForRoom("overworld", 5, 7);
		step(KeyEvent.VK_UP);
		step(KeyEvent.VK_UP);
		waitForRoom("wayPost", 3, 18);
	}

	@Test
	void aRandomEncounterInTheOverworldStartsABattleThatCancelEnds(){
		place(3, 20, 0, -720);
		step(KeyEvent.VK_DOWN);
		waitForRoom("overworld", 5, 7);
		// With randomEncounter at 99, holding Down starts a battle, and the battle resets the
		// counter to 0.
		app.player.randomEncounter = 99;
		press(KeyEvent.VK_DOWN);
		waitFor(() -> app.battle);
		assertTrue(app.pause);
		assertEquals(0, app.player.randomEncounter);
		assertEquals("generalBattle", app.currentMusic);
		int y = app.player.cordy, walked = app.player.walkingTimer;
		// During the battle the held key neither moves the player nor advances walkingTimer.
		pause(300);
		assertEquals(y, app.player.cordy);
		assertEquals(walked, app.player.walkingTimer);
		tap(KeyEvent.VK_CONTROL);
		assertTrue(!app.battle && !app.pause);
		assertEquals("overworldMus", app.currentMusic);
		// Control ends the battle and brings back the overworld music, and walking works again.
		step(KeyEvent.VK_DOWN);
		assertTrue(app.player.cordy > y);
	}
}
