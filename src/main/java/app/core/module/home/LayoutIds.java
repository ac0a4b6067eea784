package app.core.module.home;

/** Layouts of the home module: the lucky-wheel task dialog (app.task.dialog.TaskDialog), pinned in signin_public.xml. */
public final class LayoutIds {
    public static final int dialogTask = 0x7f0c0e02;

    private LayoutIds() {
    }
}
