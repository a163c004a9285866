/*
 * Boots the game and owns its shared services: create installs a process-wide crash handler,
 * builds the persisted data and the sound player, shows the loading screen, detects a no-shader
 * device from a model list or platform version, and writes the model to an external crash file.
 * The platform bridge pr must be set before create runs, since both create and the DataDoodle
 * constructor reach through it. Each frame, render lets the current screen draw and then, only
 * when debug is on, overlays colour-coded frame-rate, render-call and heap readings. Screens reach
 * this instance through getTG and share its single polygon batch.
 */
package com.qs.tattoo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.platform.PlatformRelate;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.LoadingScreen;
import com.qs.tattoo.sound.SoundPlayer;
import com.qs.utils.MyAssets;
import com.qs.utils2.CrashHandler;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;

public class TG extends Game {
	/**
	 * Shared by every screen through getBatch; it is created in create and disposed last in
	 * dispose.
	 */
	PolygonSpriteBatch cpuSpriteBatch;

	public DataAll dataall;
	public SoundPlayer soundp;

	public String phonemodel;

	public PlatformRelate pr;

	//Debugger
	boolean debug = false;
	BitmapFont debugFont;
	SpriteBatch debugBatch;
	OrthographicCamera debugCamera;
	int debugFPS;
	long debugNative, debugNativeTotal, debugNativeFree, debugNativePercent, debugNativeMaxPercent;
	long debugJava, debugJavaTotal, debugJavaMax, debugJavaPercent, debugMaxPercent;
	public int debugRendercall;

	/**
	 * Each overlay colour is its base colour with alpha lowered by 0.25, leaving it at 0.75 so the
	 * readings stay slightly see-through.
	 */
	Color debugGreen = new Color(Color.GREEN).sub(0.0f, 0.0f, 0.0f, 0.25f);
	Color debugYellow = new Color(Color.YELLOW).sub(0.0f, 0.0f, 0.0f, 0.25f);
	Color debugRed = new Color(Color.RED).sub(0.0f, 0.0f, 0.0f, 0.25f);
	Color debugWhite = new Color(Color.WHITE).sub(0.0f, 0.0f, 0.0f, 0.25f);


	float cameraWidth, cameraHeight;
	float deviceWidth, deviceHeight;

	/**
	 * Filled by initNoShader; create checks the reported model against it.
	 */
	HashSet<String> noshadermodel = new HashSet<String>();
	public boolean noshader = false;
	public boolean noshader2 = false;

	boolean saveCrash = true;

	@Override
	public void create() {
		// Installed first so that an exception thrown later in create already reaches the handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

		dataall = new DataAll();
		soundp = new SoundPlayer();

		Gdx.input.setCatchBackKey(true);

		cpuSpriteBatch = new PolygonSpriteBatch();

		setScreen(new LoadingScreen());

		if (debug) {
			debugFont = new BitmapFont();
			debugBatch = new SpriteBatch();
			debugCamera = new OrthographicCamera();
		}

		// The model string serves three purposes: the shader check, the crash file and the console
		// log.
		phonemodel = pr.gr.getModel();
		System.out.println("Model: " + phonemodel);

		int sdk = pr.gr.getVersion();
		System.out.println("SDK: " + sdk);

		initNoShader();
		noshader2 = false;

		// Either a listed model or a platform version of 14 or below switches to the no-shader
		// path.
		if (noshadermodel.contains(phonemodel) || sdk <= 14) {
			System.out.println("No Shader Type");
			noshader = true;
			noshader2 = false;
		}

		//Save crash status
		if (saveCrash) {
			// The path is resolved under external storage; the parent folder is created first
			// because createNewFile fails if it is missing.
			FileHandle crashreport = new FileHandle(Gdx.files.getExternalStoragePath() + "crashqs/type.txt");
			try {
				if (!crashreport.parent().exists()) {
					crashreport.parent().file().mkdirs();
				}
				crashreport.file().createNewFile();

			} catch (IOException e) {
				// Failures are only logged, so a missing or read-only storage never stops
				// start-up.
				Gdx.app.error("Crash", "Unable to open crash file", e);
			}

			try {
				// FileWriter without the append flag replaces the file, so it holds only the
				// latest launch's model.
				PrintWriter writer = new PrintWriter(new FileWriter(crashreport.file()));
				writer.write("Model " + phonemodel);
				writer.flush();
				writer.close();
			}
			catch (IOException e1) {
				Gdx.app.error("Crash", "Unable to write model file", e1);
			}
		}

		// The cpu flag is 0 until fluCPU has run and saved 1, so the CPU details are read and
		// reported only once per install.
		if (dataall.datadoodle.cpu == 0) {
			String cpu = pr.gr.getCPU();
			System.out.println("CPU " + cpu);
			String cpuname = pr.gr.getCpuName();
			System.out.println("CPU " + cpuname);
			dataall.datadoodle.fluCPU(cpu, cpuname);
		}
	}

	private void initNoShader() {
		noshadermodel.add("Z1i");
		noshadermodel.add("GT-S5830");
		noshadermodel.add("C8650");
		noshadermodel.add("ZTE-U X876");
		noshadermodel.add("Redmi Note 3");
	}

	@Override
	public void render() {
		// Cleared before the screen renders; the overlay below shows whatever value this counter
		// has reached by the end of the frame.
		debugRendercall = 0;

		// The overlay is drawn after the screen so it sits on top.
		super.render();

		if (debug) {
			debugFPS = Gdx.graphics.getFramesPerSecond();

			debugNative = pr.der.getNativeHeapAllocatedSize();
			debugNativeFree = pr.der.getNativeHeapFreeSize();
			debugNativeTotal = pr.der.getNativeHeapSize();

			debugJava = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
			debugJavaTotal = Runtime.getRuntime().totalMemory();
			debugJavaMax = Runtime.getRuntime().maxMemory();

			debugBatch.setProjectionMatrix(debugCamera.combined);
			debugBatch.begin();
			// The font colour is saved here and restored before end so the overlay's colour
			// changes do not affect the next draw made with this font.
			Color tempcolor = debugFont.getColor();

			if (debugFPS > 40) {
				debugFont.setColor(debugGreen);
			}
			else if (debugFPS > 20) {
				debugFont.setColor(debugYellow);
			}
			else {
				debugFont.setColor(debugRed);
			}
			debugFont.draw(debugBatch, "FPS:" + debugFPS, 0, 120);

			if (debugRendercall < 40) {
				debugFont.setColor(debugGreen);
			}
			else if (debugRendercall < 80) {
				debugFont.setColor(debugYellow);
			}
			else {
				debugFont.setColor(debugRed);
			}
			debugFont.draw(debugBatch, "RC: " + debugRendercall, 0, 100);

			// Used share of the native heap in use: for example 30 MB allocated with 10 MB free
			// gives 30*100/40 = 75, which fails the < 75 test and shows red.
			debugNativePercent = debugNative * 100 / (debugNativeFree + debugNative);
			debugNativeMaxPercent = debugNative * 100 / debugNativeTotal;
			if (debugNativePercent < 50) {
				debugFont.setColor(debugGreen);
			}
			else if (debugNativePercent < 75) {
				debugFont.setColor(debugYellow);
			}
			else {
				debugFont.setColor(debugRed);
			}
			debugFont.draw(debugBatch, "NP: " + debugNativePercent + "% / " + debugNativeMaxPercent + "%", 0, 80);
			debugFont.draw(debugBatch, "NH: " + debugNative / 1024 + "K / " + (debugNativeFree + debugNative) / 1024 + "K / " + debugNativeTotal / 1024 + "K", 0, 60);

			// The first figure is used memory over the current heap; the second is the current
			// heap over the heap limit.
			debugJavaPercent = debugJava * 100 / debugJavaTotal;
			debugMaxPercent = debugJavaTotal * 100 / debugJavaMax;
			if (debugJavaPercent < 50) {
				debugFont.setColor(debugGreen);
			}
			else if (debugJavaPercent < 75) {
				debugFont.setColor(debugYellow);
			}
			else {
				debugFont.setColor(debugRed);
			}
			debugFont.draw(debugBatch, "JP: " + debugJavaPercent + "% / " + debugMaxPercent + "%", 0, 40);
			debugFont.draw(debugBatch, "JH: " + debugJava / 1024 + "K / " + debugJavaTotal / 1024 + "K / " + debugJavaMax / 1024 + "K", 0, 20);

			debugFont.setColor(tempcolor);
			debugBatch.end();
		}
	}

	/**
	 * Only stores the device size and, in debug, fits the overlay camera to it so overlay text is
	 * placed in screen pixels.
	 */
	private void caculateCameraSize(int width, int height) {

		deviceWidth = width;
		deviceHeight = height;

		if (debug) debugCamera.setToOrtho(false, deviceWidth, deviceHeight);

	}

	@Override
	public void resize(int width, int height) {
		caculateCameraSize(width, height);
		super.resize(width, height);
	}

	public static TG getTG() {
		// The cast holds only while a TG is the registered application listener.
		return ((TG)Gdx.app.getApplicationListener());
	}

	@Override
	public void dispose() {

		// Assets are released first; Game.dispose then hides the current screen, and the shared
		// batch is released only at the end.
		MyAssets.getAssets().dispose();

		dataall.datapro.notification();

		super.dispose();
		cpuSpriteBatch.dispose();
	}

	/**
	 * Asks the current game screen to drop its resources; any failure falls back to a fresh level
	 * screen so the game keeps a usable screen.
	 */
	public void unload() {
		if (this.getScreen() instanceof BaseGameScreen) {
			try {
				((BaseGameScreen)this.getScreen()).unload();
			} catch (Exception e) {
				e.printStackTrace();
				setScreen(new LevelScreen(0, false));
			}
		}
	}

	public void reload() {
		if (this.getScreen() instanceof BaseGameScreen) {
			// Without a GL 2.0 context the screen is not reloaded; the game goes straight to the
			// level screen instead.
			if (Gdx.gl20 == null) {
				setScreen(new LevelScreen(0, false));
				return;
			}

			try {
				((BaseGameScreen)this.getScreen()).reload();
			} catch (Exception e) {
				e.printStackTrace();
				setScreen(new LevelScreen(0, false));
			}
		}
	}

	public PolygonSpriteBatch getBatch() {
		return cpuSpriteBatch;
	}
}
