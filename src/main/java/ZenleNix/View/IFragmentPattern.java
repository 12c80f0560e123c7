package ZenleNix.View;

/**
 * Marks the library's fragments. FragmentPattern implements it; it declares nothing.
 */
public interface IFragmentPattern {
}
