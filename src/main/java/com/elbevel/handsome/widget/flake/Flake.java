/*
 * Coin view that flies from a random spot near the bottom edge towards the screen centre in two
 * chained legs, then hides itself. The constructor runs init(), which sizes and places the coin
 * from Common's density and screen size and builds both animator sets. Only the first set is
 * exposed, and its end listener starts the second.
 */
package com.elbevel.handsome.widget.flake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elbevel.handsome.R;
import com.elbevel.handsome.common.Common;

public class Flake extends ImageView {

    float x, y;
    int width, height;
    public AnimatorSet animator;

    public void init() {
        // Side length is 20 to just under 28 density-scaled units; at density 2 that is 40 up to
        // 56 pixels.
        width = (int)(20 * Common._Density + (float)Math.random() * 8 * Common._Density);
        height = width;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        x = (float)Math.random() * (Common._ScreenWidth - width);
        // Start y lies within one coin height of the bottom edge, and start x keeps the whole coin
        // inside the screen width.
        y = Common._ScreenHeight - height + (float)Math.random() * height;

        if(Math.random() > 0.5) {
        	setBackgroundResource(R.drawable.icon_coin_1);
        } else {
        	setBackgroundResource(R.drawable.icon_coin_2);
        }

        // First leg flies towards the middle, second leg drops into the center
        final AnimatorSet set = new AnimatorSet();
        final AnimatorSet set2 = new AnimatorSet();

        // First leg ends halfway between the start x and the horizontal centre: x 200 on a
        // 1080-wide screen ends at (540+200)/2 = 370.
        ObjectAnimator amin3 =  ObjectAnimator.ofFloat(this, "translationX", x, (Common._ScreenWidth/2 + x)/2);
        amin3.setInterpolator(new LinearInterpolator());

        ObjectAnimator amin4 =  ObjectAnimator.ofFloat(this, "translationY", y, Common._ScreenHeight/2 - 300);
        amin4.setInterpolator(new AccelerateInterpolator());

        // Second leg starts where the first ended and lands within one coin width either side of
        // the centre.
        ObjectAnimator amin1 =  ObjectAnimator.ofFloat(this, "translationX", (Common._ScreenWidth/2 + x)/2, Common._ScreenWidth / 2 - width + (float)Math.random() * 2 * width);
        amin1.setInterpolator(new LinearInterpolator());
        
        ObjectAnimator amin2 =  ObjectAnimator.ofFloat(this, "translationY", Common._ScreenHeight/2 - 300, Common._ScreenHeight / 2);
        amin2.setInterpolator(new AccelerateInterpolator());
        
        set2.playTogether(amin1, amin2);
        set.playTogether(amin3, amin4);
        set.setDuration(500);
        // A random delay of up to 500 ms staggers coins that are started together.
        set.setStartDelay((long) (Math.random()*500));
        set2.setDuration(250);

        set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {}

			@Override
			public void onAnimationEnd(Animator animator) {
				set2.start();
			}

			@Override
			public void onAnimationCancel(Animator animator) {}

			@Override
			public void onAnimationRepeat(Animator animator) {}
        });
        
        set2.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {}

			@Override
			public void onAnimationEnd(Animator animator) {
				// GONE takes the landed coin out of layout and drawing.
				Flake.this.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {}

			@Override
			public void onAnimationRepeat(Animator animator) {}
        });
        
        animator = set;
    }

	public Flake(Context context) {
        super(context);
        init();
    }

    public AnimatorSet getAnimator() {
        return animator;
    }

}
