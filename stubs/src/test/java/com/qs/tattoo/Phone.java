// Stand-in for the phone's GL thread, GPU, touch screen and system dialogs, played by a person's script:
//   mvn test -Dtest=Phone -Dphone.script=FILE
// Starts the game on the Device, waits for the menu, then plays FILE, one command a line:
//   tap X Y | drag X1 Y1 X2 Y2 | back | wait SECONDS | shot NAME | allow | deny | photo FILE | restart
// (restart: the game ends as after its exit, its pause running dispose, and starts anew to the menu)
// (X, Y in screen pixels of the 480x800 screen, y from the top; blank lines and # comments skipped).
// Shots go to target/screens/NAME.png. Without a script it writes target/screens/menu.png.
package com.qs.tattoo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qs.tattoo.screens.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	static final String N = "(-?[0-9.]+)";
	static final Pattern COMMAND = Pattern.compile("(tap) N N|(drag) N N N N|(back)|(wait) N|(shot) (\\S+)|(allow)|(deny)|(photo) (.+)|(restart)".replace("N", N));

	@Test
	public void play() throws Exception {
		String script = System.getProperty("phone.script", "");
		List<String> lines = script.isEmpty() ? new ArrayList<>() : Files.readAllLines(new File(script).toPath());
		for (int n = 1; n <= lines.size(); n++) {
			String line = lines.get(n - 1).trim();
			if (!line.isEmpty() && !line.startsWith("#") && !COMMAND.matcher(line).matches()) fail(script + " line " + n + ": unknown command: " + line);
		}
		Device d = new Device();
		d.log = s -> System.out.println("phone: " + s);
		long t0 = System.nanoTime();
		try {
			d.start();
			assertTrue("the menu did not show", d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
			System.out.printf("phone: menu after %.1f s%n", (System.nanoTime() - t0) / 1e9);
			d.waitSeconds(1);
			if (script.isEmpty()) System.out.println("phone: shot " + d.shot("menu"));
			for (int n = 1; n <= lines.size(); n++) {
				String line = lines.get(n - 1).trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				System.out.println("phone: " + n + ": " + line);
				Matcher m = COMMAND.matcher(line);
				m.matches();
				List<String> w = new ArrayList<>();
				for (int g = 1; g <= m.groupCount(); g++) if (m.group(g) != null) w.add(m.group(g));
				float[] a = new float[4];
				for (int i = 1; i < w.size(); i++) if (w.get(i).matches(N)) a[i - 1] = Float.parseFloat(w.get(i));
				try {
					switch (w.get(0)) {
					case "tap": d.tap(a[0], a[1]); break;
					case "drag": d.drag(a[0], a[1], a[2], a[3]); break;
					case "back": d.back(); break;
					case "wait": d.waitSeconds(a[0]); break;
					case "shot": System.out.println("phone: shot " + d.shot(w.get(1))); break;
					case "allow": d.allow(); break;
					case "deny": d.deny(); break;
					case "photo": d.photo(new File(w.get(1))); break;
					case "restart":
						if (!d.activity.isFinishing()) d.activity.finish();
						d.pause();
						d.close();
						d = new Device();
						d.log = s -> System.out.println("phone: " + s);
						d.start();
						assertTrue("the menu did not show", d.waitFor(() -> TG.getTG().getScreen() instanceof MenuScreen, 90));
						d.waitSeconds(1);
						break;
					}
				} catch (IllegalStateException e) {
					fail(script + " line " + n + ": " + e.getMessage());
				}
			}
		} finally {
			d.close();
		}
	}
}
