package app.animation;

/** Supplies the images of an animation in place of its asset folder. */
public interface ImageAssetDelegate {}
