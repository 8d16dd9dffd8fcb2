// Stand-in for androidx.activity's ActivityResultLauncher (androidx.activity 1.2+ needs lifecycle 2.3, above the build's pinned 2.1.0): PictureSelector's forResult(launcher) overload names this type; the app calls forResult(int) only.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
