package unnamed;

/**
 * Plugin "im_session_menu_fold_func_account" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSessionMenuFoldFuncAccount {
}
