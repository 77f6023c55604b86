package app.base;

/**
 * A fragment's presenter: attached when its view is created, detached when it is destroyed
 * (base.BaseFragment).
 */
public interface ViewPresenter {
    void attach();

    void detach();
}
