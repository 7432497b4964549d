/*
 * Checks AlunoOracleHome against the SIGES connection. A one-time setup inserts courses, place and
 * postal rows and four students through the sql and aluno helpers. Each test then calls the home
 * and checks what it returns, sometimes adding its own rows or reading a table directly. Changes a
 * test makes, such as the contacts or the photo of 980001, stay in the database for the rest of
 * the class.
 */
package model.cse.dao;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/** Student records on the Oracle stand-in; courses 9801-9803, students and individuals 980001-980006. */
public class AlunoOracleHomeTest {

	/**
	 * One home instance serves every test, so all tests work on the rows the setup inserted.
	 */
	private static final AlunoOracleHome home = AlunoOracleHome.getHome();

	/**
	 * Runs each statement in order on a fresh connection and closes it in finally. When one
	 * statement fails, the ones after it do not run.
	 */
	private static void sql(String... statements) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			for (String s : statements)
				stat.execute(s);
		} finally {
			conn.close();
		}
	}

	/**
	 * The student number is used as the individual id, the student code and the student id, so any
	 * later lookup by, say, 980001 reaches all three rows. NOME takes the first word of the full
	 * name, and natural code 981205 is the place row from setup. The admission row is marked
	 * current.
	 */
	private static void aluno(int curso, int nr, String nome, String pass) throws SQLException {
		sql("insert into SIGES.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, SEXO, CD_NATURAL) values (" + nr + ", '"
				+ nome.split(" ")[0] + "', '" + nome + "', 'M', 981205)",
				"insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO, AUTORIZA_PUB, USER_NETPA_PASS) values ("
						+ curso + ", " + nr + ", " + nr + ", " + nr + ", 'S', '" + pass + "')",
				"insert into CSE.T_HIST_INGRESSO (ID_ALUNO, ACTUAL) values (" + nr + ", 'S')");
	}

	@BeforeClass
	public static void input() throws SQLException {
		// Course 9803 gets no T_CURSOS row, although students are put in it. The three place codes
		// form a chain: the formatted birthplace read later joins the descriptions of 981205,
		// 981200 and 980000 into one text.
		sql("insert into CSE.T_CURSOS (CD_CURSO, NM_CURSO) values (9801, 'Engenharia Civil'), (9802, 'Direito')",
				"insert into SIGES.T_TBNATURAL (CD_NATURAL, DS_NATURAL) values (981205, 'Paranhos'), (981200, 'Porto'), "
						+ "(980000, 'Distrito do Porto')",
				"insert into SIGES.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) values (4200, 465, 'PORTO')");
		aluno(9801, 980001, "João Silva", "segredo");
		aluno(9802, 980002, "Joana Matos", "x");
		aluno(9802, 980003, "Rui Costa", "y");
		// 980004 never gets a photo, so the photo test reads its state as null.
		aluno(9803, 980004, "Ana Sem Foto", "z");
	}

	@Test
	public void findsStudentPersonalDataAndContactsAndUpdatesContacts() throws SQLException {
		// A lower-case name without accents still finds the accented name, so case and accents are
		// ignored; course 9801 leaves one match.
		ArrayList<AlunoData> found = home.findAlunos(9801, null, "joao", null);
		assertEquals(1, found.size());
		assertEquals("980001", found.get(0).getCdAluno());
		assertEquals("Engenharia Civil", found.get(0).getDsCurso());

		AlunoData pessoais = home.findDadosPessoais(9801, 980001L);
		assertEquals("João Silva", pessoais.getNmAlunoInt());
		// Stored codes come back formatted: sex 'M' as "Masculino" and publication consent 'S' as
		// "Sim".
		assertEquals("Masculino", pessoais.getCdSexoForm());
		assertEquals("Paranhos (Porto, Distrito do Porto)", pessoais.getCdNaturalForm());
		assertEquals("Sim", pessoais.getCdAutorizForm());

		AlunoData contactos = home.findContactos(9801, 980001L);
		assertNull(contactos.getDsMorada());
		// Course and number are set on the object itself before the update.
		contactos.setCdCurso("9801");
		contactos.setCdAluno("980001");
		contactos.setDsMorada("Rua Nova 1");
		contactos.setDsEmail("joao@example.org");
		contactos.setNrTelemovel("912345678");
		contactos.setCdPostal("4200");
		contactos.setCdSubPos("465");
		// The second postal code "sem" reads back as null below, while 4200-465 resolves to the
		// postal description "PORTO".
		contactos.setCdPostFr("sem");
		home.updateContactos(contactos);

		contactos = home.findContactos(9801, 980001L);
		assertEquals("Rua Nova 1", contactos.getDsMorada());
		assertEquals("joao@example.org", contactos.getDsEmail());
		assertEquals("912345678", contactos.getNrTelemovel());
		assertEquals("PORTO", contactos.getCdPostalForm());
		assertNull(contactos.getCdPostFr());
		assertEquals("Engenharia Civil", contactos.getDsCurso());

		// A new object that carries only the key, email, consent, a state value and the mother's
		// name. The reads below show each given field stored, with consent 'N' now shown as "Não".
		AlunoData todos = new AlunoData();
		todos.setCdCurso("9801");
		todos.setCdAluno("980001");
		todos.setDsEmail("joao.silva@example.org");
		todos.setCdAutoriz("N");
		todos.setEstatoDados("2");
		todos.setNmMae("Rosa Silva");
		home.updateAllAlunoData(todos);
		assertEquals("joao.silva@example.org", home.findContactos(9801, 980001L).getDsEmail());
		assertEquals("Rosa Silva", home.findDadosPessoais(9801, 980001L).getNmMae());
		assertEquals("Não", home.findDadosPessoais(9801, 980001L).getCdAutorizForm());
	}

	@Test
	public void searchFiltersByCourseNumberAndName() throws SQLException {
		// Course 9802 holds 980002 and 980003, so the list and the count agree on 2. The filters
		// combine: "JOA" with no course finds both names starting with those letters, "joa" inside
		// 9802 finds one, and 980002 asked for in course 9801 gives 0.
		assertEquals(2, home.findAlunos(9802, null, null, null).size());
		assertEquals(Integer.valueOf(2), home.countAlunos(9802, null, null));
		ArrayList<AlunoData> byNumber = home.findAlunos(9802, 980003L, null, null);
		assertEquals(1, byNumber.size());
		assertEquals("Rui Costa", byNumber.get(0).getNmAlunoInt());
		ArrayList<AlunoData> byName = home.findAlunos(null, null, "JOA", null);
		assertEquals(2, byName.size());
		assertEquals(Integer.valueOf(1), home.countAlunos(9802, null, "joa"));
		assertEquals(Integer.valueOf(0), home.countAlunos(9801, 980002L, null));
	}

	@Test
	public void photoPendingApprovedAndDeleted() throws Exception {
		// Stored as pending (true), the state is "P". The pending stream holds the 3 bytes, while
		// the approved stream is empty but not null.
		home.updateFotografia(9801, 980001L, new ByteArrayInputStream(new byte[] {1, 2, 3}), true);
		assertEquals("P", home.hasPendingFotografia(9801, 980001L));
		assertEquals(3, read(home.findFotografia(9801, 980001L, true)).length);
		assertEquals(0, read(home.findFotografia(9801, 980001L, false)).length);

		// Approving by student code sets the state to "A" and leaves no pending photo to read.
		home.updateFotografiaState("980001", "A");
		assertEquals("A", home.hasPendingFotografia(9801, 980001L));
		assertNull(home.findFotografia(9801, 980001L, true));

		// With false the bytes go straight to the approved photo.
		home.updateFotografia(9801, 980001L, new ByteArrayInputStream(new byte[] {7}), false);
		assertArrayEquals(new byte[] {7}, read(home.findFotografia(9801, 980001L, false)));
		// a stream in parts, whose available() tells only its first part: the whole photo is stored
		home.updateFotografia(9801, 980001L, new SequenceInputStream(new ByteArrayInputStream(new byte[] {7}),
				new ByteArrayInputStream(new byte[] {8})), false);
		assertArrayEquals(new byte[] {7, 8}, read(home.findFotografia(9801, 980001L, false)));

		// After the pending photo is deleted no state remains; a student who never had a photo
		// also reads null.
		home.deleteFotografiaPendente(9801, 980001L);
		assertNull(home.hasPendingFotografia(9801, 980001L));
		assertNull(home.hasPendingFotografia(9803, 980004L));
		try {
			// An unknown student makes the update fail with an SQLException whose message starts
			// with "Individuo n".
			home.updateFotografia(9803, 1L, new ByteArrayInputStream(new byte[] {1}), true);
			fail("no such student");
		} catch (SQLException e) {
			assertTrue(e.getMessage().startsWith("Individuo n"));
		}
	}

	@Test
	public void finalAverageWeightedByEcts() throws SQLException {
		// Only the two status-2 rows count: (14·6 + 18·3) / (6 + 3) = 138 / 9 ≈ 15.33. The
		// status-3 row with grade 5 is left out. Plan 1 of course 9802 is marked public.
		sql("insert into CSE.T_PLANOS(CD_CURSO, CD_PLANO, CD_PUBLICO) values (9802, 1, 'S')",
				"insert into CSE.T_INSCRI(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_STATUS, NR_NOT_FIN, NR_CRE_EUR) "
						+ "values ('202021', 'S1', 9802, 980002, 98001, 2, 14, 6), ('202021', 'S1', 9802, 980002, 98002, 2, 18, 3), "
						+ "('202021', 'S2', 9802, 980002, 98003, 3, 5, 6)");
		assertEquals(15.33f, home.getMediaFinal(9802, 1, 980002L), 0.001f);
	}

	@Test
	public void credentials() throws SQLException {
		// Only the password inserted in setup passes.
		assertTrue(home.checkUser(9801, 980001L, "segredo"));
		assertFalse(home.checkUser(9801, 980001L, "outra"));
		// nothing to change: no statement runs
		assertFalse(home.updateUsernamePass(9801, 980001L, " ", null));
	}

	@Test
	public void loginOfAProtectedStudentKeepsItProtected() throws SQLException {
		// the block lifts the protection to write the login, then puts it back; an unprotected student stays so
		aluno(9803, 980005, "Rita Protegida", "antiga");
		aluno(9803, 980006, "Vasco Livre", "antiga");
		// 980005 is marked protected and 980006 explicitly not.
		sql("update CSE.T_ALUNOS set PROTEGIDO = 'S' where CD_ALUNO = 980005",
				"update CSE.T_ALUNOS set PROTEGIDO = 'N' where CD_ALUNO = 980006");
		assertTrue(home.updateUsernamePass(9803, 980005L, "rita", "nova"));
		// A null password keeps the old one, as the direct read ("antiga") shows.
		assertTrue(home.updateUsernamePass(9803, 980006L, "vasco", null));
		assertEquals("980005", home.findAlunoByUsername("rita", "nova").get(0).getCdAluno());
		assertTrue(home.findAlunoByUsername("rita", "%").isEmpty()); // a pattern is no password
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			// Reads the columns straight from the table to see what was written, ordered so that
			// 980005 comes first.
			ResultSet res = conn.createStatement().executeQuery("select USER_NETPA, PROTEGIDO, USER_NETPA_PASS "
					+ "from CSE.T_ALUNOS where CD_ALUNO in (980005, 980006) order by CD_ALUNO");
			res.next();
			assertEquals("rita S nova", res.getString(1) + " " + res.getString(2) + " " + res.getString(3));
			res.next();
			assertEquals("vasco N antiga", res.getString(1) + " " + res.getString(2) + " " + res.getString(3));
		} finally {
			conn.close();
		}
	}

	/**
	 * Sizes the buffer by available() and reads once, so the array is as long as available()
	 * reported. An empty photo gives a zero-length array, which the approved-photo check expects.
	 */
	private static byte[] read(InputStream in) throws Exception {
		byte[] buf = new byte[in.available()];
		in.read(buf);
		return buf;
	}
}
