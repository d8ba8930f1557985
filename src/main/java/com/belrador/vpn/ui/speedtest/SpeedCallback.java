package com.belrador.vpn.ui.speedtest;

import app.ui.binding.SpeedTestBinding;

import kotlin.Pair;

/**
 * Shows each traffic sample on the speed screen: the formatted speed and the progress bar
 * (0..100 from calcProgress).
 */
public final class SpeedCallback implements NetTraffic.Callback {
    public final SpeedTestBinding binding;
    public final SpeedTestActivity activity;

    public SpeedCallback(SpeedTestBinding binding, SpeedTestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onSpeed(long speed) {
        Pair<String, String> pair = SpeedTestActivity.formatSpeed(speed);
        binding.speedText.setText(pair.getFirst() + " " + pair.getSecond());
        binding.progress.setProgress((int) (activity.calcProgress(speed) * 100));
    }
}
