// Stand-in for androidx.activity's ActivityResultLauncher (the androidx.activity versions that hold it, 1.2+, need lifecycle 2.3, above this build's pinned 2.1.0): PictureSelector's forResult(launcher) overload names the type; the app calls forResult(int) only.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
