package unnamed;

/**
 * Plugin "home_todo_tabApp" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeTodoTabApp {
}
