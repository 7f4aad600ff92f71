package fileitems;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a mock ServletFileUpload used for testing.
 *
 */
class MockServletFileUpload extends ServletFileUpload{

	//Note: package private member in order to add values to fileItems after
	//creation of instance
	List<MockDiskFileItem> fileItems;

	/**
	 * Overridden method named "parseRequest", which takes a
	 * a {@code HttpServletRequest} as argument, for testing.
	 *
	 * @param request - A HttpServletRequest.
	 **/
	@Override
	public List<FileItem> parseRequest( HttpServletRequest request ){
		// Copies into a new list so callers may add any FileItem without touching the
		// MockDiskFileItem list; fileItems must be set first, or this throws.
		return new ArrayList<FileItem>( fileItems );
	}

	public static void main (String[] pArgs) {
		MockServletFileUpload msfu = new MockServletFileUpload( );
		msfu.fileItems = new ArrayList<>( );
		for ( int i = 0; i < 5; i++ ) {
			msfu.fileItems.add( new MockDiskFileItemImpl( ) );
		}
		// The request argument is ignored, so null is fine here.
		List<FileItem> result = msfu.parseRequest( null );
		System.out.println( "Results:" );
		System.out.println( result.getClass() );
		for ( FileItem fileItem : result ) {
			System.out.println( "\t" + fileItem.getClass() );
		}
		System.out.println( "Done." );
		
		// Adding plain FileItemImpl works because the result is a List<FileItem> copy, not the
		// mock's own list.
		result.add( new FileItemImpl( ) );
		result.add( new FileItemImpl( ) );
		
		System.out.println( "Changed Results:" );
		System.out.println( result.getClass() );
		for ( FileItem fileItem : result ) {
			System.out.println( "\t" + fileItem.getClass() );
		}
		System.out.println( "Done." );
	}
}
