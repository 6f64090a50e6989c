/*
 * An inventory entry with a name, class and quantity, drawn as a row. Plain "item" entries are
 * drawn in white text, while the five equipment classes get an icon and gray text.
 */
import java.awt.Color;
import java.awt.Graphics;

public class item {
int quantity;
String name;
String itemClass;
boolean disabled;
boolean subDisplay;
	public item(String name,String itemClass,int quantity,RPG_APP app){
	this.name = name;
	this.itemClass = itemClass;
	this.quantity = quantity;
	}
/**
 * Classes other than the five equipment names draw nothing.
 */
public void paintIcon(Graphics g,int x,int y,RPG_APP app){
	if(itemClass=="Sword"){
		g.drawImage(app.iconSwordDisabled,x,y,app);
	}
	else if(itemClass=="Helmet"){
		g.drawImage(app.iconHelmetDisabled,x,y,app);
	}
	else if(itemClass=="Dagger"){
		g.drawImage(app.iconDaggerDisabled,x,y,app);
	}
	else if(itemClass=="Shield"){
		g.drawImage(app.iconShieldDisabled,x,y,app);
	}
	else if(itemClass=="Armor"){
		g.drawImage(app.iconArmorDisabled,x,y,app);
	}
}
/**
 * Columns are offset from x: name at 20, quantity at 350, class at 400.
 */
public void paint(Graphics g,po text,int x,int y,RPG_APP app){
	
	if(itemClass=="item"){
		text.paintText(name,x+20,y,g,Color.white);
		if(itemClass!="item"){
			text.paintText(itemClass,x+400,y,g,Color.white);
		}
		text.paintText(quantity+"",x+350,y,g,Color.white);
	}
	else{
		// Icons are drawn 18 pixels above the text row's y.
		if(itemClass=="Sword"){
			g.drawImage(app.iconSwordDisabled,x,y-18,app);
		}
		else if(itemClass=="Helmet"){
			g.drawImage(app.iconHelmetDisabled,x,y-18,app);
		}
		else if(itemClass=="Dagger"){
			g.drawImage(app.iconDaggerDisabled,x,y-18,app);
		}
		else if(itemClass=="Shield"){
			g.drawImage(app.iconShieldDisabled,x,y-18,app);
		}
		else if(itemClass=="Armor"){
			g.drawImage(app.iconArmorDisabled,x,y-18,app);
		}
		
		text.paintText(name,x+20,y,g,Color.gray);
		if(itemClass!="item"){
			text.paintText(itemClass,x+400,y,g,Color.gray);
		}
		
		text.paintText(quantity+"",x+350,y,g,Color.gray);
	}
}
}
