/*
 * Builds a pair of 500 ms rotations about the view's centre for a half-turn toggle. upAnim turns
 * from 0 to -180 degrees, and downAnim continues from -180 to -360. fillAfter keeps each end angle
 * once the animation finishes.
 */
package xinhua.query.cidian.widget;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class AnimationUtil {
    /**
     * Each call returns a new animation, so callers never share one instance or its running state.
     */
    public static RotateAnimation upAnim(){
        RotateAnimation anim=new RotateAnimation(0f,-180f,Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        anim.setFillAfter(true);
        anim.setDuration(500);
        return anim;
    }
    public static RotateAnimation downAnim(){
        // Starts where upAnim stops; -360 matches 0, so the pair toggles.
        RotateAnimation anim=new RotateAnimation(-180f,-360f,Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        anim.setFillAfter(true);
        anim.setDuration(500);
        return anim;
    }
}
