package ul.helpers.imagepicker;


/**
 * Written from its callers.
 */
public class MediaPickerActivity {

}
