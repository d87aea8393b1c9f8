// Stand-in for the multiplayer host's FadeInOutAnimation: an alpha that each update moves by the
// speed towards 0 or the maximum, turning round at either end.
package spireTogether.ui.animations;

public class FadeInOutAnimation {
    private final float maxAlpha;
    private float alpha;
    private float speed = 0.01f;
    private boolean fadingIn;

    public FadeInOutAnimation(float maxAlpha, boolean fadingIn) {
        this.maxAlpha = maxAlpha;
        this.fadingIn = fadingIn;
        this.alpha = fadingIn ? 0f : maxAlpha;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update() {
        alpha += fadingIn ? speed : -speed;
        if (alpha >= maxAlpha) {
            alpha = maxAlpha;
            fadingIn = false;
        } else if (alpha <= 0f) {
            alpha = 0f;
            fadingIn = true;
        }
    }

    public float GetAlpha() {
        return alpha;
    }
}
