/*
 * Draws rounded menu bubbles and outlined text, and steps a screen fade level up and back down
 * around room changes. paintBubble and paintText are standalone drawing helpers. fazeOut is meant
 * to be called once per frame and keeps its progress in fazer, fazeLevel and timer between calls.
 * fazer 1 drives the rise to 255, a 15-call hold follows, then fazer -1 drives the fall, and fazer
 * returns to 0 once the level reaches 0.
 */
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.ImageObserver;

class po {
	int fazer = 0;
	int fazeLevel = 0;
	private int timer = 0;
	GradientPaint menuBlue = new GradientPaint(0, 0,
			new Color(0, 0, 255), 0, 480, new Color(0, 0, 20));
	GradientPaint menuWhite = new GradientPaint(0, 0,
			new Color(255, 255, 255), 0, 480, new Color(100, 100, 100));
	GradientPaint menuShadow = new GradientPaint(0,0, new Color(150, 150, 150), 0,480, new Color(25, 25, 25));
	public po(ImageObserver observer){
		
	}
	
	public void paintBubble(Graphics g, int x, int y, int width, int height){
		Graphics2D g2 = (Graphics2D) g;
		
		g2.setPaint(menuShadow);
		// Each later layer is smaller, so the earlier layers show as a rim: a one-pixel shadow,
		// then a white frame.
		g2.fill(new RoundRectangle2D.Double(x-1, y-1, width+2, height+2, 30, 30));

		g2.setPaint(menuWhite);
		g2.fill(new RoundRectangle2D.Double(x, y, width, height, 30, 30));
		
		g2.setColor(Color.black);
		// A black band five pixels in, mostly covered by the blue fill below.
		g2.fill(new RoundRectangle2D.Double(x+5, y+5,
				width - 10, height - 10, 30, 30));

		g2.setPaint(menuBlue);
		g2.fill(new RoundRectangle2D.Double(x+7, y + 7, width - 12,
				height - 12, 30, 30));
	}

	public void paintText(String something, int x, int y, Graphics g,
			Color highlightColor) {
		// Four black diagonal copies outline the glyphs, and two more down-right make a drop
		// shadow before the colored text goes on top.
		g.setColor(Color.black);
		g.drawString(something, x - 1, y - 1);

		g.setColor(Color.black);
		g.drawString(something, x + 1, y + 1);

		g.setColor(Color.black);
		g.drawString(something, x - 1, y + 1);

		g.setColor(Color.black);
		g.drawString(something, x + 1, y - 1);

		g.drawString(something, x + 2, y + 2);

		g.drawString(something, x + 3, y + 3);

		g.setColor(highlightColor);
		g.drawString(something, x, y);
	}


	public void fazeOut(boolean changeRoom){
		if(fazeLevel < 255 && fazer == 1 && changeRoom){
			fazeLevel = fazeLevel + 50;
			// Steps of 50 from 0 go 50, 100, ..., 250, so 250 is snapped to the 255 maximum.
			if(fazeLevel == 250)
				fazeLevel = 255;
		}
		if(fazeLevel == 255 && timer < 15 && fazer == 1)
			timer++;
		// After the hold, the direction flips to fading back in.
		if(timer == 15){
			fazer = -1;
			timer = 0;
		}
		if(fazeLevel > 0 && fazer == -1 && !changeRoom){
			fazeLevel = fazeLevel - 25;
			// Steps of 25 from 255 go 230, ..., 5, so 5 is snapped to 0.
			if(fazeLevel == 5)
				fazeLevel = 0;
		}
		if(fazeLevel == 0)
			fazer = 0;
	}
	
}
