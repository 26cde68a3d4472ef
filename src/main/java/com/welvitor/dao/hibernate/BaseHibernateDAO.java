/*
 * Generic Hibernate DAO base built on one static SessionFactory configured from hibernate.cfg.xml.
 * getSession opens a Session per thread on first use, and every DAO on that thread shares it until
 * closeSession removes and closes it. Subclasses name their entity as the generic argument, which
 * the constructor reads by reflection before findById, save, HQL queries and Criteria use it. Call
 * closeSession at the end of each request, as LoginServlet does in finally, or the thread keeps
 * its Session.
 */
package com.welvitor.dao.hibernate;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.registry.BootstrapServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

public class BaseHibernateDAO<T> {
	// 由hibernate.cfg.xml创建, 实体类由本模块的类加载器加载
	private static final SessionFactory sessionFactory = new Configuration(new BootstrapServiceRegistryBuilder().applyClassLoader(BaseHibernateDAO.class.getClassLoader()).build())
		.configure().buildSessionFactory();
	// 每个线程一个Session
	private static final ThreadLocal<Session> threadSession = new ThreadLocal<Session>();
	// 实体类型
	private Class<T> entityClass;

	@SuppressWarnings("unchecked")
	public BaseHibernateDAO() {
		// This works only for a direct subclass that names a concrete type, such as SysLogDAO
		// extends BaseHibernateDAO<SysLog>; a plain new BaseHibernateDAO<X>() or a deeper subclass
		// has no parameterized superclass, and the cast throws ClassCastException.
		entityClass = (Class<T>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	protected Session getSession() {
		Session session = threadSession.get();
		if(session == null) {
			session = sessionFactory.openSession();
			threadSession.set(session);
		}
		return session;
	}

	// 结束当前线程的Session, 每个请求结束时调用
	public static void closeSession() {
		Session session = threadSession.get();
		threadSession.remove();
		if(session != null) {
			session.close();
		}
	}

	public T findById(Serializable id) {
		return getSession().get(entityClass, id);
	}

	public void save(T entity) {
		// Each save commits its own transaction at once and rolls back and rethrows on a runtime
		// failure, while the thread's Session stays open.
		Transaction tx = getSession().beginTransaction();
		try {
			getSession().save(entity);
			tx.commit();
		} catch(RuntimeException e) {
			tx.rollback();
			throw e;
		}
	}

	@SuppressWarnings("rawtypes")
	public List queryByHQL(String hql) {
		return getSession().createQuery(hql).list();
	}

	public int queryCountByHQL(String hql) {
		return ((Number)getSession().createQuery(hql).uniqueResult()).intValue();
	}

	@SuppressWarnings("deprecation")
	public Criteria createCriteria() {
		return getSession().createCriteria(entityClass);
	}
}
