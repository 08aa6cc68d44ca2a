/*
 * Reports the license state when the license file exists. Restricted license types get a trial end
 * date; otherwise an optional license code and the expiry date are shown, with both values read
 * from LicenseVerifier. Without the file, a single message goes to System.out rather than the
 * command's stream.
 */
package unnamed;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class LicenseCommand extends Command{

	public LicenseCommand(){
		super("license");
	}

	@Override
	public void execute(HashMap options){
		if(Files.exists(AppPaths.licenseFile)){
			out.println("License is valid");
			// expiry holds epoch milliseconds as text and is parsed as a long.
			Date expiryDate = new Date(Long.parseLong(LicenseVerifier.expiry));
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
			if(!LicenseType.current().isUnrestricted()){
				out.println("Trial Ends: " + dateFormat.format(expiryDate));
			}else{
				if(LicenseVerifier.standardElement){
					out.println("License Code: " + Helpers.numberFormatter.formatUuid(LicenseVerifier.hash));
				}
				StringBuilder dateString = new StringBuilder(dateFormat.format(expiryDate));
				if(LicenseType.current() == LicenseType.TRIAL){
					// For TRIAL, the display name is appended in parentheses directly after the
					// date, with no space.
					dateString.append('(');
					dateString.append(LicenseType.current().getDisplayName());
					dateString.append(')');
				}else{
					// For other types, an expiry date whose year is 2099 is shown as "Lifetime"
					// instead of the date.
					if(dateString.toString().contains("2099")){
						dateString.setLength(0);
						dateString.append("Lifetime");
					}
				}
				out.println("Subscription Expires: " + dateString.toString());
			}
		}else{
			System.out.println("No license file found.");
		}
	}
}
