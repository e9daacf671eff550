package g0;

/** The quirk of devices that ignore the JPEG quality option. */
public class b_2 {
}
