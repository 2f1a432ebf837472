/*
 * Shares one board size across the process through a static field, starting at 0x0; setBoardSize
 * replaces it with whatever size it is given. getDisplayMetrics reads the system resources, not an
 * activity's.
 */
package board;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Size;

/**
 * The first non-zero board size measured in this process (0x0 until then). Every board view scales
 * against it.
 */
public final class BoardSizeHolder {
    private static Size boardSize = new Size(0, 0);

    private BoardSizeHolder() {
    }

    public static Size getBoardSize() {
        return boardSize;
    }

    public static void setBoardSize(Size size) {
        boardSize = size;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
