package gcws.miai.haao.fragment;

/**
 * The web page fragment under the name PageFragment3.newInstance gives it.
 */
public class ContentFragment extends PageFragment3 {
}
