package com.fenrotia.utils;

/**
 * This is the interface class for making interaction between
 * libGDX first main class and Android main activity
 * This interface defines the methods to share between
 * the main class and the android activity class
 */
public interface ActionResolver {
    /**
     * Show submit dialog for google play
     */
    public void googlePlaySubmit(int score);

    /**
     * Call Leader Board activity
     */
    public void googlePlayView();

    /**
     * Check if the user is connect to the game services
     */
    public boolean isConnect();

    /**
     * Signals whether the user should be logged into the game services
     * @param connect This is the boolean signal which trigger/close the log into GooglePlay
     */
    public void connect(boolean connect);

    /**
     * Handler method for showing/hiding Banner Ad, depends on the boolean ad
     */
    public void showAds(boolean ad);

    /**
     * Show the interstitial ad
     */
    public void showInterAds();

    /**
     * Method added for control whether an interstitial ad was closed or not
     */
    public boolean wasInterClosed();

    /**
     * Method added for reset the variable to control whether an interstitial ad was closed or not
     */
    public void resetInterClosed();

    /**
     * Method to get the frequency amount of the interstitial ad
     */
    public int getInterAdFrequency();

    /**
     * Method to get the speed of the bar
     */
    public int getBarSpeed();
}
