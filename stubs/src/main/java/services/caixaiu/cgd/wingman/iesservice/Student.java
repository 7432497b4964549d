/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.Student
 * (the student's course): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;

public class Student extends stubs.cgd.Fields {

	public void setSchoolCode(String value) {
		set("SchoolCode", value);
	}

	public void setCourse(String value) {
		set("Course", value);
	}

	public void setStudentNumber(String value) {
		set("StudentNumber", value);
	}

	public void setAcademicYear(Integer value) {
		set("AcademicYear", value);
	}

	public void setAcademicDegreeCode(JAXBElement<String> value) {
		set("AcademicDegreeCode", value);
	}
}
