/*
 * Layout that holds coin views and starts their flights together. addFlakes creates each coin with
 * the stored context, records it in the list, adds it as a child and then updates the count.
 * start() starts the first animator of every recorded coin.
 */
package com.elbevel.handsome.widget.flake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.elbevel.handsome.R;

import java.util.ArrayList;

public class FlakeView extends LinearLayout {

    int numFlakes = 0;
    ArrayList<Flake> flakes = new ArrayList<Flake>();
    public ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    long startTime;
    long prevTime;
    int frames = 0;
    float fps = 0.0f;
    Bitmap droid;
    Matrix m = new Matrix();
    String fpsString = "";
    Paint textPaint;
    String numFlakesString = "";

    int getNumFlakes() {
        return numFlakes;
    }

    /**
     * Updates the count and its text label together.
     */
    private void setNumFlakes(int quantity) {
        numFlakes = quantity;
        numFlakesString = "numFlakes: " + numFlakes;
    }
    
    private Context mContext;
    
    public FlakeView(Context context) {
        super(context);
        this.mContext = context;
        droid = BitmapFactory.decodeResource(getResources(), R.drawable.icon_coin_1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(24);
    }

    public void addFlakes(int quantity) {
        for (int i = 0; i < quantity; ++i) {
            Flake flake = new Flake(mContext);
            flakes.add(flake);
            addView(flake);
        }
        setNumFlakes(numFlakes + quantity);
        
    }

    void subtractFlakes(int quantity) {
        for (int i = 0; i < quantity; ++i) {
            // Removes from the end of the list: with 5 coins and quantity 2, indices 4 then 3 go.
            // A quantity above the count reaches a negative index and throws.
            int index = numFlakes - i - 1;
            flakes.remove(index);
        }
        setNumFlakes(numFlakes - quantity);
    }

    public void resume() {
    }

	public void start() {
        for (Flake flake : flakes) {
            // Starting the first set is enough, because its end listener starts the second leg.
            flake.getAnimator().start();
        }
    }

}
