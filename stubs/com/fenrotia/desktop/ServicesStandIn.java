package com.fenrotia.desktop;

import com.fenrotia.utils.ActionResolver;

/**
 * Stand-in for the game services (sign-in, leaderboard) and the ad service (banner,
 * interstitial) that a phone's launcher talks to. Nothing is sent anywhere: it keeps the state
 * that the game reads back and prints each call on standard output.
 */
public class ServicesStandIn implements ActionResolver {
    private boolean connected;
    private boolean interClosed;
    private int bestSubmitted;

    @Override
    public void googlePlaySubmit(int score) {
        bestSubmitted = Math.max(bestSubmitted, score);
        System.out.println("Leaderboard: submitted " + score + ", best " + bestSubmitted);
    }

    @Override
    public void googlePlayView() {
        System.out.println("Leaderboard: best " + bestSubmitted);
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public void connect(boolean connect) {
        connected = connect;
        System.out.println(connect ? "Game services: signed in" : "Game services: signed out");
    }

    @Override
    public void showAds(boolean ad) {
        System.out.println(ad ? "Banner ad: shown" : "Banner ad: hidden");
    }

    @Override
    public void showInterAds() {
        interClosed = true;
        System.out.println("Interstitial ad: shown and closed");
    }

    @Override
    public boolean wasInterClosed() {
        return interClosed;
    }

    @Override
    public void resetInterClosed() {
        interClosed = false;
        System.out.println("Interstitial ad: ready to show again");
    }

    @Override
    public int getInterAdFrequency() {
        return 3;
    }

    @Override
    public int getBarSpeed() {
        return 5;
    }
}
