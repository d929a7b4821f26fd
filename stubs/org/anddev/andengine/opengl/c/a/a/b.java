// Stand-in for the game engine's atlas region factory (outside code that no registry serves).
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class b {
    /** A region of the atlas at (x, y), as large as the drawable; a missing drawable throws. */
    public static org.anddev.andengine.opengl.c.c.b a(a_2 atlas, Context context, int drawableId,
            int x, int y) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        return new org.anddev.andengine.opengl.c.c.b(atlas, bitmap.getWidth(), bitmap.getHeight());
    }
}
