/*
 * Drives the main menu by keys. Shift sets or clears menu and pause together, Space opens the row
 * pointed at and Control steps back. choose counts Down taps from wherever the pointer is, so it
 * lands on the wanted row only if the pointer starts at 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {
	void choose(int row){
		for(int i = 0;i < row;i++)
			tap(KeyEvent.VK_DOWN);
		tap(KeyEvent.VK_SPACE);
	}

	@Test
	void shiftOpensTheMainMenuWhoseScreensOpenWithSpaceAndCancelBackHome(){
		tap(KeyEvent.VK_SHIFT);
		assertTrue(app.menu && app.pause);
		assertEquals("home", app.currentMenu);
		String[] screens = {"Item", "Skill", "Equip", "Relic", "Status", "Config", "Save"};
		// Each return home resets the pointer to 0, which the next choose relies on.
		for(int row : new int[]{1, 2, 3, 5, 6}){
			choose(row);
			assertEquals(screens[row], app.currentMenu);
			tap(KeyEvent.VK_CONTROL);
			assertEquals("home", app.currentMenu);
			assertEquals(0, app.currentMenuItem);
		}
		tap(KeyEvent.VK_SHIFT);
		assertFalse(app.menu || app.pause);
		tap(KeyEvent.VK_SHIFT);
		// Control at home also closes the menu, and the following Down step moves the player from
		// row 15 to 16.
		tap(KeyEvent.VK_CONTROL);
		assertFalse(app.menu || app.pause);
		step(KeyEvent.VK_DOWN);
		assertEquals(16, app.player.cordy);
	}

	@Test
	void orderSwapsTwoMembersAndTheSameMemberTwiceChangesItsRow(){
		profile first = app.profile[0], second = app.profile[1];
		tap(KeyEvent.VK_SHIFT);
		tap(KeyEvent.VK_NUMPAD4);
		assertEquals("order", app.currentMenu);
		tap(KeyEvent.VK_SPACE);
		choose(1);
		assertSame(second, app.profile[0]);
		assertSame(first, app.profile[1]);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		// Choosing the same member twice toggles its row: forward goes to -40, then back to 0.
		assertEquals(-40, first.forward);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		assertEquals(0, first.forward);
		assertSame(first, app.profile[1]);
		tap(KeyEvent.VK_NUMPAD6);
		assertEquals("home", app.currentMenu);
	}

	@Test
	void statusShowsTheChosenMemberAndItsPointerStopsAtTheFourth(){
		tap(KeyEvent.VK_SHIFT);
		choose(4);
		assertEquals("Status", app.currentMenu);
		// Six Down taps stop on the fourth member, so status2 holds profile[3].
		choose(6);
		assertEquals("status2", app.currentMenu);
		assertSame(app.profile[3], app.tempProfile);
		tap(KeyEvent.VK_CONTROL);
		assertEquals("home", app.currentMenu);
		assertEquals(null, app.tempProfile);
	}
}
