/*
 * Draws a tattoo level in layers with one SpriteBatch: the wall under camera or1, the body texture
 * under or2, and the tattoo region under or3 through shader sp1, which reads the cover texture on
 * texture unit 1. When tool 1 is chosen it then draws a light pass with sp2 and the machine
 * sprites. The constructor builds the shaders and the logo. loadbody must run before initUI2,
 * machreset or movemach, because they place the machine from the body size. Dragging the machine
 * samples a hover color and sends it to sp2, and saveJpg and createTexture redraw the scene and
 * read back the framebuffer.
 */
package com.qs.tattoo.graphic;

import android.os.Build;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;
import com.qs.utils.MyAssets;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GameRenderLevel {
	public Texture body;
	public Texture cover;
	public Pixmap coverpm;
	public Texture wallt;
	public TextureRegion tattoo;
	SpriteBatch sb1;
	private OrthographicCamera or1;
	private OrthographicCamera or2;
	private OrthographicCamera or3;
	public boolean zantpress;

	public Color[][] allcolor;

	public int percent;
	public String cu;
	/**
	 * Static, so numbered saves from every instance share one sequence; it always holds the next
	 * number to try.
	 */
	private static int counter = 1;
	BitmapFont fnt;

	/**
	 * Offset of mach2 from mach, also used to give mach2 the same pivot as mach.
	 */
	float xx = 38;
	float yy = 43;
	private boolean debug = false;

	Sprite wall;
	Sprite mach;
	Sprite mach2;
	Vector3 machpoint;
	Sprite logo;

	/**
	 * Copies of the last matrices from setMatix, kept so reloadshader can send them again.
	 */
	Matrix4 reor1 = new Matrix4();
	Matrix4 reor2 = new Matrix4();

	/**
	 * Framebuffer texture created by createTexture and owned here; it is disposed when replaced
	 * and in dispose.
	 */
	public TextureRegion touse = null;
	Vector3 oldmtou = new Vector3();
	Vector3 oldmpos = new Vector3();
	Vector3 newmtou = new Vector3();
	Vector3 newmpos = new Vector3();
	Vector3 hoverpoint = new Vector3();
	Color hov = new Color();

	BaseGameControl gs;
	TG game;
	/**
	 * Multiplies the camera scale of the machine and its drag limits; it stays 1 unless a subclass
	 * changes it.
	 */
	float machscl = 1;

	ShaderProgram sp1;
	ShaderProgram sp2;

	/**
	 * Scale used in the last rendermach, so inmach tests against the size drawn in the latest
	 * frame.
	 */
	float scll;

	public GameRenderLevel(BaseGameControl gs) {
		this.gs = gs;
		this.game = gs.game;
		sb1 = new SpriteBatch();

		or1 = gs.gc.or1;
		or2 = gs.gc.or2;
		or3 = gs.gc.or3;

		initgameshader();
		initUI3();
		initColor();
	}

	protected void initgameshader() {
		// With the bad flag set, sp1 and sp2 stay null: rendertattoo then uses the default shader
		// and renderlight draws nothing.
		if (TG.getTG().dataall.datadoodle.getbad())
			return;
		try {
			if (TG.getTG().noshader2 == false) {
				sp1 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert")
						, Gdx.files.internal("shaders/tattoo2drawincoverlow.frag"));

				if (sp1.getLog().length() > 0) {
					System.out.println("tattoo2drawincover");
					System.out.println(sp1.getLog());
				}

				sp1.begin();
				// Points the sampler at unit 1, where rendertattoo binds the cover texture.
				sp1.setUniformi("u_texture1", 1);
				sp1.end();

				sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert")
						, Gdx.files.internal("shaders/tattoo2drawincoverlight.frag"));

				if (sp2.getLog().length() > 0) {
					System.out.println("tattoo2drawincoverlight");
					System.out.println(sp2.getLog());
				}

				sp2.begin();
				sp2.setUniformi("u_texture1", 1);
				sp2.end();
			} else {
				// In this mode loadbody loads no cover texture, so the tattoo pass runs on the
				// default shader.
				sp1 = null;
				sp2 = new ShaderProgram(Gdx.files.internal("shaders/tattoo2drawincover.vert")
						, Gdx.files.internal("shaders/tattoo2drawlight.frag"));
			}

		} catch (Exception e) {
			// A shader that fails leaves both passes on the default batch shader.
			if (sp1 != null) sp1.dispose();
			if (sp2 != null) sp2.dispose();
			sp1 = sp2 = null;
		}
	}

	/**
	 * Sizes the wall to cover the or1 viewport while keeping its aspect ratio, centred. For
	 * example, a 480x720 wall on a 480x800 viewport gives inth 720, which is below 800, so intw =
	 * 800*480/720 = 533.3 and inth = 800, placed at x = -26.7.
	 */
	private void initback() {
		int walltwidth;
		float daown = or1.viewportWidth;
		float daoh = or1.viewportHeight;
		MyAssets.getAssets().otherload("wall", gs.swall, Texture.class);
		wallt = MyAssets.getAssets().otherget("wall", Texture.class);
		walltwidth = wallt.getWidth();
		float dwan = 480;
		float dhan = 800;

		if (walltwidth == 480) {
			wall = new Sprite(wallt);
			float inth = daown * wall.getHeight() / wall.getWidth();
			float intw;
			if (inth < daoh) {
				intw = daoh * wall.getWidth() / wall.getHeight();
				inth = daoh;
			} else
				intw = daown;

			wall.setSize(intw, inth);
			wall.setPosition(daown / 2 - intw / 2, daoh / 2 - inth / 2);
		} else {
			wall = new Sprite(wallt);
			float inth = daown * wall.getHeight() / wall.getWidth();
			float intw;
			if (inth < daoh) {
				intw = daoh * wall.getWidth() / wall.getHeight();
				inth = daoh;
			} else
				intw = daown;

			// Wider textures are scaled by their size over 480x800, while the position still uses
			// the unscaled size. For example, a 960x1600 wall on 480x800 gets size 960x1600 at
			// 0,0.
			wall.setSize(intw * wallt.getWidth() / dwan, inth * wallt.getHeight() / dhan);
			wall.setPosition(daown / 2 - intw / 2, daoh / 2 - inth / 2);
		}

	}

	public void initUI2() {
		mach = new Sprite(MyAssets.assetRegion("youxzyP-tus_tp_jqP"));
		mach.setPosition(body.getWidth() / 2, body.getHeight() / 2);
		// Origin at the top-left corner, so scaling leaves that corner, machpoint, fixed.
		mach.setOrigin(0, mach.getHeight());
		mach2 = new Sprite(MyAssets.assetRegion("youxzyP-tus_tp_ylP"));
		mach2.setPosition(mach.getX() + xx, mach.getY() + yy);
		mach2.setOrigin(-xx, mach.getHeight() - yy);

		machpoint = new Vector3();
		// The top-left corner of mach in or2 space is the point whose tattoo color updatehover
		// samples.
		machpoint.set(mach.getX(), mach.getY() + mach.getHeight(), 0);

		fnt = new BitmapFont();
		updatehover();
	}

	public void machreset() {
		mach.setPosition(body.getWidth() / 2, body.getHeight() / 2);
		mach2.setPosition(mach.getX() + xx, mach.getY() + yy);
		machpoint.set(mach.getX(), mach.getY() + mach.getHeight(), 0);
		updatehover();
	}

	private void initUI3() {
		logo = new Sprite(MyAssets.assetRegion("youxzyP-baoc_tp_syP"));
		logo.setPosition(240, 400);
	}

	private void initColor() {
		allcolor = game.dataall.datacolor.allcl;
	}

	public void render(float delta) {
		// Later passes draw over earlier ones, so this order sets the layering.
		renderback();
		renderbody();
		rendertattoo();
		if (gs.toolchoose == 1) {
			renderlight();
			rendermach();
		}
		if (gs.state == 1) {
			renderUI2();
		}
		renderUI3();
	}

	private void renderback() {
		if (wall != null) {
			or1.update();
			sb1.setProjectionMatrix(or1.combined);
			sb1.setShader(null);
			sb1.begin();
			wall.draw(sb1);
			sb1.end();
			game.debugRendercall += sb1.renderCalls;
		}
	}

	private void renderbody() {
		if (body != null) {
			sb1.setProjectionMatrix(or2.combined);
			sb1.setShader(null);
			sb1.begin();
			sb1.draw(body, 0, 0);
			sb1.end();
			game.debugRendercall += sb1.renderCalls;
		}
	}

	private void rendertattoo() {
		if (tattoo != null) {
			sb1.setProjectionMatrix(or3.combined);
			sb1.setShader(sp1);
			sb1.begin();
			if (cover != null && sp1 != null) {
				// The cover goes to unit 1 for sp1's second sampler, and unit 0 is made active
				// again so the batch binds its own texture there.
				cover.bind(1);
				Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			}
			sb1.draw(tattoo, 0, 0);
			if (cover != null && sp1 != null) {
				cover.bind(0);
				Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			}
			sb1.end();
			game.debugRendercall += sb1.renderCalls;
		}

	}

	/**
	 * Sets no projection, so it keeps the one from the previous pass, which is or3 when a tattoo
	 * was drawn. An exception is swallowed, so a failure drops only this layer.
	 */
	private void renderlight() {
		if (sp2 != null) {
			try {
				sb1.setShader(sp2);
				sb1.begin();
				if (cover != null && sp2 != null) {
					cover.bind(1);
					Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
				}
				sb1.draw(gs.tr.tt1, 0, 0);
				if (cover != null && sp2 != null) {
					cover.bind(0);
					Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
				}
				sb1.end();
				game.debugRendercall += sb1.renderCalls;
			} catch (Exception e) {
			}
		}
	}

	private void rendermach() {
		if (mach != null) {
			sb1.setProjectionMatrix(or2.combined);
			sb1.setShader(null);
			sb1.begin();
			// The scale is read from the camera each frame and kept in scll for inmach.
			scll = gs.gc.getScl2();
			mach.setScale(scll * machscl);
			mach.draw(sb1);
			mach2.setScale(scll * machscl);
			mach2.setColor(gs.chooscolor);
			mach2.draw(sb1);
			sb1.end();
			game.debugRendercall += sb1.renderCalls;
		}
	}

	/**
	 * Used only when capturing the scene; it puts the logo at the bottom-right of the 480-wide or1
	 * space.
	 */
	private void renderlogo() {
		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		logo.setPosition(480 - logo.getWidth(), 0);
		logo.draw(sb1);
		sb1.end();
	}

	private void renderUI2() {
		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		// Integer percentage, for example rensize 37 and allsize 200 give 3700/200 = 18. allsize
		// must be nonzero, or the division throws.
		percent = (gs.tr.rensize * 100 / gs.tr.allsize);
		if (debug) {
			fnt.draw(sb1, "Color Percent: " + percent + "%", 0, 290);
		}
		// Rebuilt each frame from clruse indexes 0 to 5 in a fixed order, so clruse {0,2,0,1,0,0}
		// gives " yellow blue".
		cu = "";
		if (gs.tr.clruse[0] > 0) {
			cu = cu + " red";
		}
		if (gs.tr.clruse[1] > 0) {
			cu = cu + " yellow";
		}
		if (gs.tr.clruse[2] > 0) {
			cu = cu + " green";
		}
		if (gs.tr.clruse[3] > 0) {
			cu = cu + " blue";
		}
		if (gs.tr.clruse[4] > 0) {
			cu = cu + " purple";
		}
		if (gs.tr.clruse[5] > 0) {
			cu = cu + " white";
		}
		if (debug) {
			fnt.draw(sb1, "Color Used:" + cu, 0, 270);
		}

		sb1.end();
		game.debugRendercall += sb1.renderCalls;
	}

	private void renderUI3() {
		sb1.setProjectionMatrix(or1.combined);
		sb1.setShader(null);
		sb1.begin();
		sb1.end();
	}

	/**
	 * Unloads the three asset keys this class loads and disposes the batch, shaders, cover pixmap
	 * and captured texture it owns.
	 */
	public void dispose() {
		MyAssets.getAssets().otherunload("wall");
		MyAssets.getAssets().otherunload("body");
		MyAssets.getAssets().otherunload("cover");

		if (sb1 != null) sb1.dispose();
		if (sp1 != null) sp1.dispose();
		if (sp2 != null) sp2.dispose();
		if (coverpm != null) coverpm.dispose();

		if (touse != null && touse.getTexture() != null)
			touse.getTexture().dispose();
	}

	public void loadbody() {
		MyAssets.getAssets().otherload("body", gs.sbody, Texture.class);
		body = MyAssets.getAssets().otherget("body", Texture.class);
		body.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		if (Gdx.gl20 != null) {
			if (coverpm != null)
				coverpm.dispose();
			// The CPU copy of the cover is loaded whenever GL 2.0 exists, because tattooshow reads
			// its pixels even when no cover texture is made.
			coverpm = new Pixmap(Gdx.files.internal(gs.scover));

			if (TG.getTG().noshader2 == false) {
				MyAssets.getAssets().otherload("cover", gs.scover, Texture.class);
				cover = MyAssets.getAssets().otherget("cover", Texture.class);
			}
		}

		this.initback();
	}

	public void reloadcover() {
		MyAssets.getAssets().otherunload("cover");
		// On desktop the path has .webp replaced by .png.
		if (Gdx.app.getType().equals(Application.ApplicationType.Desktop))
			MyAssets.getAssets().otherload("cover", gs.scover.replace(".webp", ".png"), Texture.class);
		else
			MyAssets.getAssets().otherload("cover", gs.scover, Texture.class);

		cover = MyAssets.getAssets().otherget("cover", Texture.class);
	}

	public void loadtattoo() {
		tattoo = gs.tr.createfirst();

	}

	public void setMatix(Matrix4 ma1, Matrix4 ma2, float pmcp, float arg) {
		try {
			reor1.set(ma1);
			reor2.set(ma2);
			if (sp1 != null) {
				sp1.begin();
				sp1.setUniformMatrix("u_or3tor2", reor1);
				sp1.end();
			}
			// sp2 is null when shaders were skipped; the exception this raises is swallowed, so
			// nothing is sent.
			sp2.begin();
			sp2.setUniformMatrix("u_or3tor2", reor2);
			sp2.end();
		} catch (Exception e) {
		}
	}

	public boolean intattoo(Vector3 unpo) {
		if (tattoo == null) return false;
		// Strict bounds, so points exactly on the edges 0 or width count as outside before candraw
		// is asked.
		if (unpo.x > 0 && unpo.x < tattoo.getRegionWidth()
				&& unpo.y > 0 && unpo.y < tattoo.getRegionHeight())
			;
		else
			return false;
		return gs.tr.candraw(unpo.x, unpo.y);
	}

	public boolean tattooshow(Vector3 unpo) {
		if (coverpm == null) return true;
		if (unpo.y < 200)
			return false;
		else {
			// Pixmap row 0 is the top, so y is flipped. For example, y 300 in an 800-high pixmap
			// reads row 500.
			int pix = coverpm.getPixel((int) unpo.x, coverpm.getHeight() - (int) unpo.y);
			// The low byte of the RGBA8888 pixel is alpha, so the tattoo shows where the cover is
			// not transparent.
			pix = pix & 255;
			return pix > 0;
		}
	}

	public boolean inmach(Vector3 unpo) {
		if (gs.toolchoose != 1) return false;
		// Because the origin is the top edge, scaling keeps the top fixed and raises the bottom.
		// For example, height 200 and scll 0.5 give a y range from mach.y+100 to mach.y+200.
		return unpo.x > mach.getX() && unpo.x < mach.getX() + mach.getWidth() * scll
				&& unpo.y > mach.getY() + (1 - scll) * mach.getHeight()
				&& unpo.y < mach.getY() + mach.getHeight();
	}

	/**
	 * Must run before movemach, which moves the machine by the drag distance from this start point
	 * and start position.
	 */
	public void setmachsta(float x, float y, int p) {
		oldmtou.set(x, y, 0);
		oldmpos.set(mach.getX(), mach.getY(), 0);
	}

	public void movemach(float x, float y, int p) {
		newmtou.set(x, y, 0);
		newmpos.set(oldmpos).add(newmtou).sub(oldmtou);
		// Keeps at least 20*machscl of the machine horizontally inside the body.
		newmpos.x = MathUtils.clamp(newmpos.x, 0, body.getWidth() - machscl * 20);
		// The lower bound keeps the machine's top at or above 220*machscl. For example, machscl 1
		// and height 150 allow y from 70 up to bodyHeight-150.
		newmpos.y = MathUtils.clamp(newmpos.y
				, machscl * 200 - mach.getHeight() + machscl * 20, body.getHeight() - mach.getHeight());

		mach.setPosition(newmpos.x, newmpos.y);
		mach2.setPosition(mach.getX() + xx, mach.getY() + yy);
		machpoint.set(mach.getX(), mach.getY() + mach.getHeight(), 0);
		updatehover();
	}

	private void updatehover() {
		hoverpoint.set(machpoint);
		// Maps the point from or2 world space to the screen, flips y from a bottom origin to the
		// top origin that unproject expects, and then maps it into or3 tattoo space.
		or2.project(hoverpoint);
		hoverpoint.y = Gdx.graphics.getHeight() - hoverpoint.y;
		or3.unproject(hoverpoint);
		Color hoverc = gs.tr.hover(hoverpoint.x, hoverpoint.y);
		try {
			// Kept in hov so reloadshader can send it again.
			hov.set(hoverc);
			sp2.begin();
			sp2.setUniformf("hover", hov);
			sp2.end();
		} catch (Exception e) {
		}

	}

	public void updatescl(float scl) {
		// Linear map with scl 89 giving 2 and scl 230 giving 1, clamped to [1,2]. For example,
		// 159.5 gives 2 - 70.5/141 = 1.5.
		float sl2 = 2 - (scl - 89) * 1f / 141;
		sl2 = sl2 > 2 ? 2 : sl2;
		sl2 = sl2 < 1 ? 1 : sl2;
		gs.gc.upor2scl(sl2);
	}

	public File saveJpg(boolean numbered) {
		File toReturn = null;

		TG.getTG().dataall.datapro.save();

		renderback();
		renderbody();
		rendertattoo();
		renderlogo();

		Pixmap pixmap = getScreenshot(
				0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

		int mwidth = pixmap.getWidth();
		int mheight = pixmap.getHeight();
		float sl1 = mwidth * 1f / 480;
		float sl2 = mheight * 1f / 800;
		// Divides by the larger ratio so both sides fit 480x800. For example, 1080x1920 gives
		// ratios 2.25 and 2.4, so the image becomes 450x800.
		sl1 = sl1 < sl2 ? sl2 : sl1;
		Pixmap flippm = new Pixmap((int) (mwidth / sl1), (int) (mheight / sl1), Pixmap.Format.RGBA8888);

		flippm.drawPixmap(pixmap, 0, 0, pixmap.getWidth(), pixmap.getHeight(), 0, 0, flippm.getWidth(), flippm.getHeight());
		pixmap.dispose();

		FileHandle file;
		String filename;
		if (numbered) {
			// Tries numbers until a free file is found, and counter is left one past the number
			// used. For example, if tattoo1 exists, tattoo2 is used and counter ends at 3.
			do {
				file = new FileHandle(Gdx.files.getExternalStoragePath() + "tattoo/tattoo" + counter + ".jpg");
				filename = "tattoo" + counter++ + ".jpg";
			} while (file.exists());
		} else {
			file = new FileHandle(Gdx.files.getExternalStoragePath() + "tattoo/tattooC.jpg");
			filename = "tattooC.jpg";
		}

		System.out.println("pixmap " + pixmap.getWidth() + " " + pixmap.getHeight());
		System.out.println(file.file().getAbsolutePath());
		// Above API 29 the image is saved by name; otherwise it is written to the file handle.
		// Either way, a false result returns null.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			if (false == TG.getTG().pr.ir.saveJpg(filename, flippm)) {
				flippm.dispose();
				return null;
			}
		} else {
			if (false == TG.getTG().pr.ir.saveJpg(file, flippm)) {
				flippm.dispose();
				return null;
			}
		}
		flippm.dispose();
		TG.getTG().pr.cr.scan(file.file());

		toReturn = file.file();

		// Above API 29 nothing writes the local file: a true saveJpg is the success.
		if (toReturn != null && (toReturn.exists() || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)) {
			TG.getTG().dataall.datapro.savesuccess();
		}
		return toReturn;
	}

	/**
	 * The framebuffer comes back bottom row first, so with yDown row h-1-i is copied into row i,
	 * at 4 bytes per pixel.
	 */
	private static Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown) {
		final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);
		if (yDown) {
			// flip the rows vertically
			ByteBuffer pixels = pixmap.getPixels();
			int numBytes = w * h * 4;
			byte[] lines = new byte[numBytes];
			int numBytesPerLine = w * 4;
			for (int i = 0; i < h; i++) {
				((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
				pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
			}
			((Buffer) pixels).clear();
			pixels.put(lines);
		}
		return pixmap;
	}

	public void createTexture() {
		// Skipped when the bad flag is set or on one specific phone model.
		if (TG.getTG().dataall.datadoodle.getbad() ||
				TG.getTG().phonemodel.equals("HTC EVO 3D X515m")
		) return;

		try {
			renderback();
			renderbody();
			rendertattoo();
			renderlogo();

			if (touse != null)
				try {
					touse.getTexture().dispose();
				} catch (Exception e) {
				}

			// The captured texture is shared with gs.pictr; the previous one was disposed first.
			touse = ScreenUtils.getFrameBufferTexture();

			gs.pictr = touse;
		} catch (Exception e) {
			// On failure the texture is dropped so touse is never left half-built.
			if (touse != null)
				touse.getTexture().dispose();
			touse = null;
		}
	}

	/**
	 * Sends the sampler unit, matrices and hover again; each shader has its own try so a null sp1
	 * does not stop sp2.
	 */
	public void reloadshader() {
		try {
			sp1.begin();
			sp1.setUniformi("u_texture1", 1);
			sp1.setUniformMatrix("u_or3tor2", reor1);
			sp1.end();
		} catch (Exception e) {

		}
		try {
			sp2.begin();
			sp2.setUniformi("u_texture1", 1);
			sp2.setUniformMatrix("u_or3tor2", reor2);
			sp2.setUniformf("hover", hov);
			sp2.end();
		} catch (Exception e) {
		}
	}
}
