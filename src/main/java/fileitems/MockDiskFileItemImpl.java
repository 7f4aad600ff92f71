package fileitems;

/**
 * This is an implementation of MockDiskFileItem used for testing.
 *
 */
public class MockDiskFileItemImpl  implements MockDiskFileItem {

}
