package update

/** The steps of UpdataViewModel, in order. */
enum class UpdataState {
    DOWNLOAD, DOWNLOADSUCCESS, FIRSTREBOOTSUCCESS, UPLOUDSUCCESS, UPGRADESUCCESS, REBOOT
}
