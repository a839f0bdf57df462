package zad.arabiait.com.zad;

public final class Manifest {
	public static final class permission {
		/** Allows an application to receive push notifications from cloud-to-device.
		 */
		public static final String C2D_MESSAGE="zad.arabiait.com.zad.permission.C2D_MESSAGE";
	}
}
