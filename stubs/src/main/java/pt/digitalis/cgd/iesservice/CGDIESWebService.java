/*
 * Stand-in for the maker's CGD bank web service client (pt.digitalis.cgd.iesservice.CGDIESWebService): the mappings
 * of SIGES codes to the bank's (filled by the caller, as the integration's settings would be), the schools the bank
 * knows (id and partner code), and the bank's side of sending a form: it takes a form that has the school's partner
 * code, the member number, the person's name, fiscal number and identity document number and the student's school
 * and number, keeps it among the forms received, and refuses any other, naming the fields missing. The answer always
 * carries the file posted.
 */
package pt.digitalis.cgd.iesservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.digitalis.dif.model.dataset.Query;
import pt.digitalis.dif.model.sql.GenericBeanAttributes;
import services.caixaiu.cgd.wingman.iesservice.FindFormRequest;
import services.caixaiu.cgd.wingman.iesservice.PostedFile;
import stubs.cgd.Fields;

public class CGDIESWebService {

	/** A form the bank took. */
	public static class ReceivedForm {

		public final CGDIESRequest request;

		public final FindFormRequest findFormRequest;

		public final PostedFile postedFile;

		ReceivedForm(CGDIESRequest request, FindFormRequest findFormRequest, PostedFile postedFile) {
			this.request = request;
			this.findFormRequest = findFormRequest;
			this.postedFile = postedFile;
		}
	}

	/** The schools the bank knows; its query keeps those whose attributes equal the filters. */
	public static class Schools {

		public Query<GenericBeanAttributes> query() {
			return new Query<GenericBeanAttributes>() {
				public GenericBeanAttributes singleValue() {
					for (GenericBeanAttributes school : schools) {
						boolean matches = true;
						for (Map.Entry<String, Object> filter : getFilters().entrySet())
							matches &= String.valueOf(filter.getValue()).equals(school.getAttributeAsString(filter.getKey()));
						if (matches)
							return school;
					}
					return null;
				}
			};
		}
	}

	private static final Map<String, String> institutions = new HashMap<String, String>();

	private static final Map<String, String> maritalStatuses = new HashMap<String, String>();

	private static final Map<String, String> identificationTypes = new HashMap<String, String>();

	private static final Map<String, String> academicDegrees = new HashMap<String, String>();

	private static final List<GenericBeanAttributes> schools = new ArrayList<GenericBeanAttributes>();

	private static final List<ReceivedForm> received = new ArrayList<ReceivedForm>();

	/** SIGES institution code -> the bank's school id. */
	public static Map<String, String> getMappedInstitutions() {
		return institutions;
	}

	public static Map<String, String> getMappedMaritalStatuses() {
		return maritalStatuses;
	}

	public static Map<String, String> getMappedIdentificationTypes() {
		return identificationTypes;
	}

	public static Map<String, String> getMappedAccademicDegrees() {
		return academicDegrees;
	}

	public static Schools getSchools() {
		return new Schools();
	}

	public static synchronized void addSchool(String id, String partnerCode) {
		GenericBeanAttributes school = new GenericBeanAttributes();
		school.setAttribute("id", id);
		school.setAttribute("partnerCode", partnerCode);
		schools.add(school);
	}

	/** The forms the bank took, in the order received. */
	public static synchronized List<ReceivedForm> getFormsReceived() {
		return new ArrayList<ReceivedForm>(received);
	}

	private static void require(List<String> missing, Fields part, String... names) {
		for (String name : names)
			if (part.get(name) == null || part.get(name).toString().isEmpty())
				missing.add(name);
	}

	public static synchronized CGDIESResult sendDataToCGD(CGDIESRequest request, FindFormRequest findFormRequest,
			PostedFile postedFile) {
		List<String> missing = new ArrayList<String>();
		require(missing, request.getClient(), "IES", "MemberNumber");
		require(missing, request.getPerson(), "Name", "FiscalNumber");
		require(missing, request.getPerson().getIdentificationCard().getValue(), "Number");
		require(missing, request.getStudent(), "SchoolCode", "StudentNumber");
		CGDIESResult result = new CGDIESResult();
		result.setPostedFile(postedFile);
		result.setSuccess(missing.isEmpty());
		if (missing.isEmpty()) {
			received.add(new ReceivedForm(request, findFormRequest, postedFile));
			result.setMessage("Ficha recebida: membro " + request.getClient().get("MemberNumber"));
		} else
			result.setMessage("Ficha recusada, faltam: " + String.join(", ", missing));
		return result;
	}
}
