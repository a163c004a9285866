package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stand-in for androidx.core's NotificationCompat: its Builder hands on to Notification.Builder.
 * The game uses it only before API 26, where no channel is needed.
 */
public class NotificationCompat {
	public static class Builder {
		private final Notification.Builder b;

		@SuppressWarnings("deprecation")
		public Builder(Context context) {
			b = new Notification.Builder(context);
		}

		public Builder setSmallIcon(int icon) { b.setSmallIcon(icon); return this; }
		public Builder setLargeIcon(Bitmap icon) { b.setLargeIcon(icon); return this; }
		public Builder setContentIntent(PendingIntent intent) { b.setContentIntent(intent); return this; }
		public Builder setContentTitle(CharSequence title) { b.setContentTitle(title); return this; }
		public Builder setContentText(CharSequence text) { b.setContentText(text); return this; }

		public Builder setColor(int argb) {
			if (Build.VERSION.SDK_INT >= 21) b.setColor(argb);
			return this;
		}

		public Notification build() { return b.build(); }
	}
}
