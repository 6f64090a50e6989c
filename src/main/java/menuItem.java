/*
 * A menu label at a fixed spot, painted white when enabled and gray when disabled.
 */
import java.awt.Color;
import java.awt.Graphics;

public class menuItem {
String menuText = "";
int x;
int y;
boolean disabled = false;
	public menuItem(String menuText,int x,int y){
		this.menuText = menuText;
		this.x = x;
		this.y = y;
	}
public void paintMenuItem(Graphics g,po text,RPG_APP app){
	
	if(disabled==false){
		// The app.orderX offset shifts every label horizontally together.
		text.paintText(menuText,x+app.orderX,y,g,Color.white);
	}
	else if(disabled==true){
		text.paintText(menuText,x+app.orderX,y,g,Color.gray);
	}
	
}

}
