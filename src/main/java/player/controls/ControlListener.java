package player.controls;

/**
 * View callbacks of the registration screens (EmailRegistActivity, PhoneRegistActivity) as their
 * RegistPresenter reports: a tip text, hiding the loading dialog, the sign-up result, the
 * send-code result, resetting the code button, and a sign-up failure.
 */
public interface ControlListener {
    void onTitleSet(String title);

    void onLoadFinished();

    void onPosition(int position);

    void onLevelChanged(int level);

    void onRetry();

    void onSelect(int index);
}
