/*
 * Stand-in for the maker's CGD bank form request (pt.digitalis.cgd.iesservice.CGDIESRequest): the client, person
 * (with an empty identity document), work and student parts of the form, and the student and school year it is for.
 */
package pt.digitalis.cgd.iesservice;

import pt.digitalis.siges.model.data.cse.Alunos;
import pt.digitalis.siges.model.data.cse.TableLectivo;
import services.caixaiu.cgd.wingman.iesservice.Client;
import services.caixaiu.cgd.wingman.iesservice.IdentificationCard;
import services.caixaiu.cgd.wingman.iesservice.ObjectFactory;
import services.caixaiu.cgd.wingman.iesservice.Person;
import services.caixaiu.cgd.wingman.iesservice.Student;
import services.caixaiu.cgd.wingman.iesservice.Worker;

public class CGDIESRequest {

	private final Client client = new Client();

	private final Person person = new Person();

	private final Worker worker = new Worker();

	private final Student student = new Student();

	private TableLectivo tableLectivo;

	private Alunos aluno;

	public CGDIESRequest() {
		person.setIdentificationCard(new ObjectFactory().createPersonIdentificationCard(new IdentificationCard()));
	}

	public Client getClient() {
		return client;
	}

	public Person getPerson() {
		return person;
	}

	public Worker getWorker() {
		return worker;
	}

	public Student getStudent() {
		return student;
	}

	public TableLectivo getTableLectivo() {
		return tableLectivo;
	}

	public void setTableLectivo(TableLectivo tableLectivo) {
		this.tableLectivo = tableLectivo;
	}

	public Alunos getAluno() {
		return aluno;
	}

	public void setAluno(Alunos aluno) {
		this.aluno = aluno;
	}
}
