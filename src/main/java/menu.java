/*
 * Holds a text painter, a pointer image and a focus name.
 */
import java.awt.Image;

public class menu {
po po;
Image pointer;
String menuFocus;

	public menu(po po,Image pointer){
		this.po = po;
		this.pointer = pointer;
		
	}
	
}
