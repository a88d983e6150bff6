/*
 * Counts a displayed number down by one on each timer tick, posting the work to the main handler
 * held by AdManager.Holder.INSTANCE; when the next value would drop below zero it shows 0, reveals
 * the close button and cancels itself.
 */
package com.solvatro.core;

import android.view.View;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final CountdownActivity view;

    public CountdownTask(CountdownActivity view) {
        this.view = view;
    }

    @Override
    public void run() {
        AdManager.Holder.INSTANCE.mainHandler.post(() -> {
            try {
                if (this.view.countdownView != null) {
                    int txt = Integer.parseInt(this.view.countdownView.getText().toString()) - 1;
                    // Starting from 3, ticks show 2, 1 and 0, and a fourth tick reveals the
                    // button; non-numeric text makes parseInt throw, and the catch skips that
                    // tick.
                    if (txt < 0) {
                        this.view.countdownView.setText(String.format("%d", 0));
                        if (this.view.closeButton != null) {
                            this.view.closeButton.setVisibility(View.VISIBLE);
                        }

                        this.cancel();
                    } else {
                        this.view.countdownView.setText(String.format("%d", txt));
                    }
                }
            } catch (Exception ignored) {
            }

        });
    }
}
