/*
 * Drives the Item screen through the game's key listener. Shift and two Space taps reach the
 * itemUse list, Space picks a row and Control backs out one level. The tests cover what
 * consumables do to a member, swapping and sorting rows, typed descriptions and the equipment info
 * panels. Pixels of buffPoG taken on entry are compared after backing out, to show the background
 * is redrawn the same.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ItemTest extends GameTest {
	void openItemUse(){
		tap(KeyEvent.VK_SHIFT);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		assertEquals("itemUse", app.currentMenu);
	}

	void down(int rows){
		for(int i = 0;i < rows;i++)
			tap(KeyEvent.VK_DOWN);
	}

	//Chooses the row pointed at twice, then uses it on the first member as often as asked.
	void use(int times){
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		assertEquals("itemUseWho", app.currentMenu);
		for(int i = 0;i < times;i++)
			tap(KeyEvent.VK_SPACE);
	}

	//The Item background's pixels: the Use/Sort/Rare labels are drawn into it.
	int[] itemBG(){
		return app.buffPoG.getRGB(0, 0, 640, 480, null, 0, 640);
	}

	@Test
	void consumablesHealTheChosenMemberAndTheLastOneLeavesTheList(){
		profile member = app.profile[0];
		openItemUse();
		int[] fromHome = itemBG();
		member.currentHP = 10;
		use(1);//Potion
		// A Potion adds 250, so 10 becomes 260, and each use takes one off the quantity.
		assertEquals(260, member.currentHP);
		assertEquals(5, app.item[0].quantity);
		tap(KeyEvent.VK_SPACE);
		// A second Potion would give 510, but HP stops at the member's maximum.
		assertEquals(member.HP, member.currentHP);
		assertEquals(4, app.item[0].quantity);
		tap(KeyEvent.VK_CONTROL);
		assertArrayEquals(fromHome, itemBG());
		down(1);
		member.currentHP = 10;
		use(1);//Tonic
		assertEquals(60, member.currentHP);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		// The third Tonic uses up the stack, which empties row 1 and returns to itemUse with the
		// pointer still on that row.
		assertNull(app.item[1]);
		assertEquals("itemUse", app.currentMenu);
		assertEquals(1, app.currentMenuItem);
		assertArrayEquals(fromHome, itemBG());
		down(1);
		member.poison = true;
		use(1);//Anidote
		assertFalse(member.poison);
		tap(KeyEvent.VK_CONTROL);
		down(1);
		member.currentMP = 0;
		use(1);//Tincture
		assertEquals(50, member.currentMP);
		tap(KeyEvent.VK_CONTROL);
		down(1);
		// Picking row 4 and then row 5 swaps the two rows.
		tap(KeyEvent.VK_SPACE);
		down(1);
		tap(KeyEvent.VK_SPACE);
		assertEquals("Gold Mail", app.item[4].name);
		assertEquals("Gold Vest", app.item[5].name);
	}

	@Test
	void theListTypesTheDescriptionOfTheItemPointedAt(){
		openItemUse();
		waitFor(() -> text().equals("Recovers 250 HP"));
		tap(KeyEvent.VK_CONTROL);
		down(2);
		tap(KeyEvent.VK_SPACE);
		assertEquals("rareItemUse", app.currentMenu);
		waitFor(() -> text().equals("Pendant worn by the girl who pilots the magitech armor"));
		down(5);
		waitFor(() -> text().equals("A book describing machines, uses, and techniques for fixing them"));
	}

	@Test
	void itemsWithoutADescriptionLeaveTheBoxEmpty(){
		app.addItem("Elixir", "item", 1);
		app.menuItemRareItem[9] = new menuItem("Old Key", 370, 450);
		openItemUse();
		down(14);
		// The Elixir has no description, so the test watches bufferTextNumber instead of the text;
		// it settles on 2 in the item list and on 1 in the rare list.
		waitFor(() -> app.overworld.bufferTextNumber == 2);
		tap(KeyEvent.VK_CONTROL);
		down(2);
		tap(KeyEvent.VK_SPACE);
		down(9);
		waitFor(() -> app.overworld.bufferTextNumber == 1);
		tap(KeyEvent.VK_UP);
		// Moving off the Old Key types a description again.
		waitFor(() -> text().equals("A book describing machines, uses, and techniques for fixing them"));
	}

	@Test
	void equipmentChosenTwiceOpensItsInfoWithALeftPanel(){
		openItemUse();
		down(4);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_SPACE);
		assertEquals("itemUseInfo", app.currentMenu);
		tap(KeyEvent.VK_NUMPAD4);
		assertEquals("itemUseInfoLeft", app.currentMenu);
		tap(KeyEvent.VK_NUMPAD6);
		assertEquals("itemUseInfo", app.currentMenu);
		tap(KeyEvent.VK_CONTROL);
		assertEquals("itemUse", app.currentMenu);
		assertEquals(4, app.currentMenuItem);
	}

	@Test
	void sortClosesTheGapsAndPutsConsumablesBeforeEquipment(){
		openItemUse();
		down(1);
		use(3);//the last Tonic leaves row 1 empty
		down(3);
		tap(KeyEvent.VK_SPACE);
		tap(KeyEvent.VK_UP);
		tap(KeyEvent.VK_UP);
		tap(KeyEvent.VK_SPACE);//the Gold Vest moves above the Anidote
		assertEquals("Gold Vest", app.item[2].name);
		tap(KeyEvent.VK_CONTROL);
		down(1);
		tap(KeyEvent.VK_SPACE);
		// Before sorting, the list reads Potion, empty, Gold Vest, Tincture, Anidote, Gold Mail
		// and so on. Sorting closes the gap and puts consumables first, and each group keeps its
		// order, so Tincture comes before Anidote.
		String[] sorted = {"Potion", "Tincture", "Anidote", "Gold Vest", "Gold Mail", "Gold Helmet", "Mithril Vest", "Mithril Mail", "Mithril Helmet", "Mithril Shield", "Iron Sword", "Dagger", "Rapier"};
		for(int i = 0;i < sorted.length;i++)
			assertEquals(sorted[i], app.item[i].name);
		assertNull(app.item[sorted.length]);
	}
}
