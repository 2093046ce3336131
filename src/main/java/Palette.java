/*
 * Draws a vertical colour bar on an AWT canvas. Each repaint rebuilds a 256-entry colour table
 * that runs from blue through white to red. It samples that table into a 10×150 pixel buffer, with
 * red at the top and blue at the bottom, and turns the buffer into an image. The image is drawn
 * with "+" and "_" labels, a horizontal rule and a border. paint and update both go straight to
 * drawPalette, so update never clears the background first.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * カラーパレットを表示
 */
public class Palette extends Canvas {
	private static final Color bgcolor = new Color(0, 0, 0);

	private Image im;
	public int imax;
	private Image im_palette;
	private MemoryImageSource mis;
	private int[] rgbPixels; //[(int)(590/scale*564)
	private int[] rgb_palette_Pixels;
	private int new_width; //591
	private Color[] colorArray,colorArray2;
	private static final int width = 590;
	private static final int height = 564;
	private static final int palette_width = 10;
	private static final int palette_height = 150;
	private static final int LeftMargin = 10;
	private static final int RightMargin = 20;
	private static final int TopMargin = 20;
	private static final int BottomMargin = 10;
	private static final int LeftImageIndent = 8;
	private static final int LeftPaletteIndent = 20;

	private int Npoints;
	private Oblique_State state;		

	public Palette(Oblique_State st) { 
		state=st;
		setBackground(bgcolor); 

		new_width = 591;
		// Sized for 591 columns by 565 rows, one more row than height.
		rgbPixels = new int[new_width*(height+1)];
		rgb_palette_Pixels = new int[palette_width*palette_height];
		
		colorArray = new Color[256];
		colorArray2 = new Color[256];
		
		for(int i=0; i<127;i++){
			colorArray[i]=new Color(2*i, 2*i, 255);
		}
		for(int i=127; i<256;i++){
			colorArray[i]=new Color(255, 255-(i-127), 255-(i-127));
		}
	} 

	public void paint (Graphics g) {
		drawPalette(g);
	}

	private void drawPalette(Graphics g) {
		int palettereference = state.palettereference;

		//パレット値からパレット内の実際の配置色
		for(int i=0; i<127;i++){
			colorArray2[i]=new Color(2*i, 2*i, 255);
		}
		for(int i=0; i<4; i++){
			colorArray2[i]=new Color(0, 0, 255);
		}
		for(int i=127; i<253;i++){
			// The white-to-red ramp falls two steps per index, so index 252 gives (255,5,5) and
			// indices 253–255 are set to pure red just below.
			colorArray2[i]=new Color(255, 255-2*(i-127), 255-2*(i-127));
		}
		for(int i=253; i<256; i++){
			colorArray2[i]=new Color(255, 0, 0);
		}

		for (int x=0; x<palette_width; x++) {
			for (int y=0; y<palette_height; y++) {
				// Row 0 maps to 255 and row 149 maps to 0. For example, y=74 gives 75*255/149 =
				// 128, which is (255,253,253).
				int val = (palette_height-1 - y) * 255/(palette_height-1);
				if(val < 0) val = 0;
				if(val >255) val = 255;
				rgb_palette_Pixels[y*palette_width + x] = colorArray2[val].getRGB();
			}
		}
		
///////////////////パレット
									//横				縦
		im_palette=createImage(new MemoryImageSource(palette_width,palette_height,rgb_palette_Pixels,0, palette_width));
		// With the indents, the bar's top-left corner lands at (5,10).
		g.drawImage(im_palette, LeftPaletteIndent-15, TopMargin-10, this);
		g.setColor(Color.white);
		g.drawString("+",LeftPaletteIndent-14,TopMargin-10);
		g.drawString("_",LeftPaletteIndent-14+1,TopMargin-10+165-10);
		g.drawLine(2, 85, getSize().width-3, 85);

////////////////////枠縁
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);
	}

	public void setWidth(double scale) {
		// For example, scale 2 gives 295 columns and a buffer of (int)(295.0*564) = 166380 ints.
		new_width = (int)(width/scale);
		rgbPixels = new int[(int)(width/scale*height)];
	}
	
	public void update(Graphics g) {
		drawPalette(g);
	}
}
